/*
 * Gives typed access to the views of layout create_failed_loading. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each required child by id and returns a
 * binding whose final fields hold those views, or throws if any child is absent. bind can also be
 * called on a tree inflated elsewhere, provided its root is a ConstraintLayout.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;

public final class CreateFailedLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView recreate;

  @NonNull
  public final View tipBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tokenTip;

  private CreateFailedLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView reason, @NonNull TextView recreate, @NonNull View tipBg,
      @NonNull TextView title, @NonNull TextView tokenTip) {
    this.rootView = rootView;
    this.close = close;
    this.reason = reason;
    this.recreate = recreate;
    this.tipBg = tipBg;
    this.title = title;
    this.tokenTip = tokenTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateFailedLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the layout_
    // size attributes on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateFailedLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching LayoutParams, but attaching is put
    // off. Attaching here would make inflate return parent rather than the layout's root, and bind
    // would run on the wrong view. When attachToParent is true, parent must be non-null because it
    // is dereferenced.
    View root = inflater.inflate(R.layout.create_failed_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateFailedLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.recreate;
      TextView recreate = ViewBindings.findChildViewById(rootView, id);
      if (recreate == null) {
        break missingId;
      }

      id = R.id.tip_bg;
      View tipBg = ViewBindings.findChildViewById(rootView, id);
      if (tipBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.token_tip;
      TextView tokenTip = ViewBindings.findChildViewById(rootView, id);
      if (tokenTip == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new CreateFailedLoadingBinding((ConstraintLayout) rootView, close, reason, recreate,
          tipBg, title, tokenTip);
    }
    // getResourceName returns the package:type/entry form, so a missing close view gives the
    // message "Missing required view with ID: com.telretro.videos:id/close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
