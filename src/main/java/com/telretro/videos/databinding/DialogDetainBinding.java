/*
 * Holds typed references to the views of layout dialog_detain, including viewContent, a
 * ConstraintLayout nested inside the root ConstraintLayout. inflate builds the tree and delegates
 * to bind. bind fetches every required child by id, stopping at the first one that is absent. The
 * result is either a fully populated binding or a NullPointerException carrying that id's resource
 * name.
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

public final class DialogDetainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btContinue;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGiveUp;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ConstraintLayout viewContent;

  private DialogDetainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btContinue,
      @NonNull TextView title, @NonNull TextView tvDiscount, @NonNull TextView tvGiveUp,
      @NonNull View viewBg, @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.title = title;
    this.tvDiscount = tvDiscount;
    this.tvGiveUp = tvGiveUp;
    this.viewBg = viewBg;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDetainBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps no layout_ sizes from the XML and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps root as the layout's top view. The later addView
    // dereferences parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_detain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDetainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.bt_continue;
      TextView btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_give_up;
      TextView tvGiveUp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiveUp == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_content;
      // findChildViewById is generic, so if this id belonged to a view that is not a
      // ConstraintLayout, the assignment would throw ClassCastException instead of taking the
      // missing-view path.
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast. Only descendants were searched
      // above.
      return new DialogDetainBinding((ConstraintLayout) rootView, btContinue, title, tvDiscount,
          tvGiveUp, viewBg, viewContent);
    }
    // This local reuses the label's name, which Java permits because labels live in a separate
    // namespace from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
