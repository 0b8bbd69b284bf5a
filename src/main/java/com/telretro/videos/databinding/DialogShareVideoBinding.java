/*
 * Gives typed access to the views of layout dialog_share_video: a close ImageView, a title
 * TextView and five LinearLayout rows, one of them llTitle. The inflate overloads build the tree
 * and pass its root to bind. bind looks up all seven children below the root and either builds the
 * binding or throws naming the first absent id. The root must be a ConstraintLayout.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;

public final class DialogShareVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFacebook;

  @NonNull
  public final LinearLayout llInstagram;

  @NonNull
  public final LinearLayout llTiktok;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTwitter;

  @NonNull
  public final TextView shareTitle;

  private DialogShareVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llFacebook, @NonNull LinearLayout llInstagram,
      @NonNull LinearLayout llTiktok, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llTwitter, @NonNull TextView shareTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llFacebook = llFacebook;
    this.llInstagram = llInstagram;
    this.llTiktok = llTiktok;
    this.llTitle = llTitle;
    this.llTwitter = llTwitter;
    this.shareTitle = shareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is outside any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams here. Attaching afterwards keeps root pointing at
    // the layout's top view, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_share_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareVideoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Checks run in this order, so if both iv_close and share_title are absent, iv_close is
      // reported and share_title is never looked up.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_facebook;
      LinearLayout llFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llFacebook == null) {
        break missingId;
      }

      id = R.id.ll_instagram;
      LinearLayout llInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llInstagram == null) {
        break missingId;
      }

      id = R.id.ll_tiktok;
      LinearLayout llTiktok = ViewBindings.findChildViewById(rootView, id);
      if (llTiktok == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      // Reached only once all seven lookups returned non-null. The cast fails with
      // ClassCastException if rootView is not a ConstraintLayout.
      return new DialogShareVideoBinding((ConstraintLayout) rootView, ivClose, llFacebook,
          llInstagram, llTiktok, llTitle, llTwitter, shareTitle);
    }
    // The resource name has the form package:type/entry, for example
    // com.telretro.videos:id/share_title, which is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
