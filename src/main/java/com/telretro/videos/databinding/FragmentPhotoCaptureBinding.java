/*
 * Turns the fragment_photo_capture layout into a typed holder for its FrameLayout root and fifteen
 * child views. Both inflate overloads end in bind. bind looks up every required id under the root
 * in a fixed order and builds the holder only once all of them are found. The first absent id
 * stops the lookup and raises a NullPointerException that names that resource. The fields are
 * final and are set once in the private constructor, so a binding always refers to the exact view
 * tree it was bound from.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;

/**
 * Implements ViewBinding so callers can reach the root generically through getRoot. The private
 * constructor means instances come only from the static factories below.
 */
public final class FragmentPhotoCaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View album;

  @NonNull
  public final ImageView albumIcon;

  @NonNull
  public final TextView albumTitle;

  @NonNull
  public final View camera;

  @NonNull
  public final ImageView cameraIcon;

  @NonNull
  public final TextView cameraTitle;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView des;

  @NonNull
  public final ImageView des1;

  @NonNull
  public final ImageView des2;

  @NonNull
  public final ImageView des3;

  @NonNull
  public final ImageView des4;

  @NonNull
  public final ImageView desCenter;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Receives views that bind has already resolved and checked for null; it performs no checks of
   * its own.
   */
  private FragmentPhotoCaptureBinding(@NonNull FrameLayout rootView, @NonNull View album,
      @NonNull ImageView albumIcon, @NonNull TextView albumTitle, @NonNull View camera,
      @NonNull ImageView cameraIcon, @NonNull TextView cameraTitle, @NonNull ImageView close,
      @NonNull TextView des, @NonNull ImageView des1, @NonNull ImageView des2,
      @NonNull ImageView des3, @NonNull ImageView des4, @NonNull ImageView desCenter,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.album = album;
    this.albumIcon = albumIcon;
    this.albumTitle = albumTitle;
    this.camera = camera;
    this.cameraIcon = cameraIcon;
    this.cameraTitle = cameraTitle;
    this.close = close;
    this.des = des;
    this.des1 = des1;
    this.des2 = des2;
    this.des3 = des3;
    this.des4 = des4;
    this.desCenter = desCenter;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself rather
    // than the parent, which is what bind needs. The parent is passed only so the inflater can
    // build layout params for the root.
    View root = inflater.inflate(R.layout.fragment_photo_capture, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, but its root must be a FrameLayout, because the cast to
   * that type happens only after every child is found.
   */
  @NonNull
  public static FragmentPhotoCaptureBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and leaves id at the lookup that
    // failed. For example, if album and album_icon are found but album_title is not, id still
    // equals R.id.album_title and the message names that resource.
    missingId: {
      id = R.id.album;
      // The lookup searches the views below rootView, so a match on the root view itself does not
      // count.
      View album = ViewBindings.findChildViewById(rootView, id);
      if (album == null) {
        break missingId;
      }

      id = R.id.album_icon;
      ImageView albumIcon = ViewBindings.findChildViewById(rootView, id);
      if (albumIcon == null) {
        break missingId;
      }

      id = R.id.album_title;
      TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
      if (albumTitle == null) {
        break missingId;
      }

      id = R.id.camera;
      View camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera_icon;
      ImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.camera_title;
      TextView cameraTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraTitle == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.des_1;
      ImageView des1 = ViewBindings.findChildViewById(rootView, id);
      if (des1 == null) {
        break missingId;
      }

      id = R.id.des_2;
      ImageView des2 = ViewBindings.findChildViewById(rootView, id);
      if (des2 == null) {
        break missingId;
      }

      id = R.id.des_3;
      ImageView des3 = ViewBindings.findChildViewById(rootView, id);
      if (des3 == null) {
        break missingId;
      }

      id = R.id.des_4;
      ImageView des4 = ViewBindings.findChildViewById(rootView, id);
      if (des4 == null) {
        break missingId;
      }

      id = R.id.des_center;
      ImageView desCenter = ViewBindings.findChildViewById(rootView, id);
      if (desCenter == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs last, so a root of the wrong type raises ClassCastException only after every
      // id has been found.
      return new FragmentPhotoCaptureBinding((FrameLayout) rootView, album, albumIcon, albumTitle,
          camera, cameraIcon, cameraTitle, close, des, des1, des2, des3, des4, desCenter, subTitle,
          title);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
