/*
 * Binds the views of layout delete_confrim_dialog into typed final fields. inflate creates the
 * tree from that layout and hands its root to bind. bind looks up each of the five required
 * children below the root and throws a NullPointerException naming the first id it cannot find.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;

public final class DeleteConfrimDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final View ivNewUserBg;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView yes;

  private DeleteConfrimDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull View ivNewUserBg, @NonNull TextView no, @NonNull TextView title,
      @NonNull TextView yes) {
    this.rootView = rootView;
    this.content = content;
    this.ivNewUserBg = ivNewUserBg;
    this.no = no;
    this.title = title;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteConfrimDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment, so the returned root is not part of any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteConfrimDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the layout's own root, which bind needs. The
    // optional addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.delete_confrim_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteConfrimDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing only the earliest is
      // reported. For example, if content and yes are both absent, content is named and yes is
      // never looked up.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ivNewUserBg;
      View ivNewUserBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNewUserBg == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if rootView is a different view
      // type.
      return new DeleteConfrimDialogBinding((ConstraintLayout) rootView, content, ivNewUserBg, no,
          title, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
