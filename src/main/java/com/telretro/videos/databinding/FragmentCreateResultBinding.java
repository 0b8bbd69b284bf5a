/*
 * Binds the fragment_create_result layout. inflate builds the view tree from that layout, can add
 * it to a parent, and passes the root to bind. bind looks up nine child views by id and stores
 * them in final fields next to the root. bind can also be called on its own for a view that is
 * already inflated. Either way, a binding exists only if every required view was found; otherwise
 * a NullPointerException naming the first missing id is thrown.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;

/**
 * Instances come only from bind, because the constructor is private, so every public field holds a
 * found view for the life of the object.
 */
public final class FragmentCreateResultBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImg;

  /**
   * Declared as plain View, so callers get only View methods on it.
   */
  @NonNull
  public final View avatarSelected;

  @NonNull
  public final TextView backHomeBtn;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final FrameLayout flCreateBanner;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView resultTip;

  @NonNull
  public final LinearLayout toolbar;

  private FragmentCreateResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImg, @NonNull View avatarSelected, @NonNull TextView backHomeBtn,
      @NonNull ImageView backView, @NonNull FrameLayout flCreateBanner, @NonNull ImageView ivPic,
      @NonNull TextView progressText, @NonNull TextView resultTip, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.avatarImg = avatarImg;
    this.avatarSelected = avatarSelected;
    this.backHomeBtn = backHomeBtn;
    this.backView = backView;
    this.flCreateBanner = flCreateBanner;
    this.ivPic = ivPic;
    this.progressText = progressText;
    this.resultTip = resultTip;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root's layout_* attributes from the XML have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; a non-null parent only supplies layout
    // parameters for the root. Attaching happens by hand below, so callers that pass true must
    // also pass a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing, root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentCreateResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar_img;
      // findChildViewById searches below rootView and returns null when no view has this id. The
      // result type is inferred from the local variable, so a view of another class would fail
      // with ClassCastException on this assignment.
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        // Leaving the labeled block skips all later lookups, so only the first missing view in
        // this order is reported: if both iv_pic and toolbar were absent, the message would name
        // iv_pic.
        break missingId;
      }

      id = R.id.avatar_selected;
      View avatarSelected = ViewBindings.findChildViewById(rootView, id);
      if (avatarSelected == null) {
        break missingId;
      }

      id = R.id.back_home_btn;
      TextView backHomeBtn = ViewBindings.findChildViewById(rootView, id);
      if (backHomeBtn == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.fl_create_banner;
      FrameLayout flCreateBanner = ViewBindings.findChildViewById(rootView, id);
      if (flCreateBanner == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.result_tip;
      TextView resultTip = ViewBindings.findChildViewById(rootView, id);
      if (resultTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all children were found.
      return new FragmentCreateResultBinding((ConstraintLayout) rootView, avatarImg, avatarSelected,
          backHomeBtn, backView, flCreateBanner, ivPic, progressText, resultTip, toolbar);
    }
    // getResourceName returns the "package:type/entry" form, for example
    // "com.telretro.videos:id/avatar_img".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
