/*
 * Wraps the avatar tile layout: a FrameLayout root with three ImageViews looked up by id. inflate
 * builds the tile and hands it to bind. bind checks avatar_failed, then avatar_img, then
 * avatar_selected, and throws naming the first one it cannot find, so a returned binding always
 * has all three views.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;

/**
 * Binding for R.layout.avatar_item: one avatar tile with its selected and failed markers stacked
 * over the image.
 */
public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarFailed;

  @NonNull
  public final ImageView avatarImg;

  @NonNull
  public final ImageView avatarSelected;

  private AvatarItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarFailed,
      @NonNull ImageView avatarImg, @NonNull ImageView avatarSelected) {
    this.rootView = rootView;
    this.avatarFailed = avatarFailed;
    this.avatarImg = avatarImg;
    this.avatarSelected = avatarSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout params in the root tag of the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.avatar_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break skips the constructor and lands on the throw below, with id still set to the
    // lookup that failed. If avatar_img is missing, for instance, the message names avatar_img
    // even when avatar_selected is missing too.
    missingId: {
      id = R.id.avatar_failed;
      ImageView avatarFailed = ViewBindings.findChildViewById(rootView, id);
      if (avatarFailed == null) {
        break missingId;
      }

      id = R.id.avatar_img;
      ImageView avatarImg = ViewBindings.findChildViewById(rootView, id);
      if (avatarImg == null) {
        break missingId;
      }

      id = R.id.avatar_selected;
      ImageView avatarSelected = ViewBindings.findChildViewById(rootView, id);
      if (avatarSelected == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new AvatarItemBinding((FrameLayout) rootView, avatarFailed, avatarImg, avatarSelected);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the message
    // reads as the XML id and not as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
