/*
 * Holds typed references to the nine named child views of the me_item_view layout, under a
 * ConstraintLayout root, so callers reach them as fields instead of looking them up by ID. Both
 * inflate overloads build the view tree and pass it to bind. bind resolves each child ID in a
 * fixed order and builds the holder only when all of them are found. bind can also wrap a tree
 * inflated elsewhere. All fields are final, so one holder stays tied to the tree it was bound to.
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

public final class MeItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View avatarBg;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final ImageView failedMask;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView progressCreateTime;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView workDelete;

  private MeItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull View avatarBg,
      @NonNull TextView createTime, @NonNull ImageView failedMask, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivPic, @NonNull TextView progressCreateTime,
      @NonNull ImageView progressIcon, @NonNull TextView progressText,
      @NonNull ImageView workDelete) {
    this.rootView = rootView;
    this.avatarBg = avatarBg;
    this.createTime = createTime;
    this.failedMask = failedMask;
    this.ivAvatar = ivAvatar;
    this.ivPic = ivPic;
    this.progressCreateTime = progressCreateTime;
    this.progressIcon = progressIcon;
    this.progressText = progressText;
    this.workDelete = workDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with attach false lets the inflater take layout params from
    // the parent without adding the root to it. The addView below attaches it only when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.me_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to one error path while id still holds the ID
    // that was not found. For example, if avatar_bg resolves but create_time does not, the break
    // leaves id equal to R.id.create_time, and the later lookups never run.
    missingId: {
      id = R.id.avatar_bg;
      View avatarBg = ViewBindings.findChildViewById(rootView, id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.failed_mask;
      ImageView failedMask = ViewBindings.findChildViewById(rootView, id);
      if (failedMask == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.progress_create_time;
      TextView progressCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (progressCreateTime == null) {
        break missingId;
      }

      id = R.id.progress_icon;
      ImageView progressIcon = ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.work_delete;
      ImageView workDelete = ViewBindings.findChildViewById(rootView, id);
      if (workDelete == null) {
        break missingId;
      }

      // The root given to bind must be a ConstraintLayout. Any other view type throws
      // ClassCastException here, but only after all nine lookups have succeeded.
      return new MeItemViewBinding((ConstraintLayout) rootView, avatarBg, createTime, failedMask,
          ivAvatar, ivPic, progressCreateTime, progressIcon, progressText, workDelete);
    }
    // getResourceName turns the numeric ID into its resource name, so the exception message names
    // the first missing view and not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
