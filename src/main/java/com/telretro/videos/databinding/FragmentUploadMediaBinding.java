/*
 * Binds the fragment_upload_media layout. It has a ConstraintLayout root with four required
 * children: an ImageView, a RecyclerView, a SmartRefreshLayout and a nested ConstraintLayout. The
 * inflate overloads inflate the layout detached, optionally add it to a parent, and hand the root
 * to bind. bind checks each id in turn and returns a binding only when every one is found;
 * otherwise it throws a NullPointerException naming the first id it could not resolve.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentUploadMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoVideo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * A ConstraintLayout separate from the root; bind must find a view of this type under
   * view_no_video.
   */
  @NonNull
  public final ConstraintLayout viewNoVideo;

  /**
   * Takes the views in the same order that bind resolves them.
   */
  private FragmentUploadMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoVideo, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout viewNoVideo) {
    this.rootView = rootView;
    this.ivNoVideo = ivNoVideo;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewNoVideo = viewNoVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the returned view is the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_upload_media, parent, false);
    // A true flag with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadMediaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup leaves this block with id still set. For example, if iv_no_video is found
    // but recyclerView is not, the exception names recyclerView and the last two lookups never
    // run.
    missingId: {
      id = R.id.iv_no_video;
      ImageView ivNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideo == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_no_video;
      // The generic result is cast at this assignment, so a view of another type with this id
      // throws ClassCastException rather than returning null.
      ConstraintLayout viewNoVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewNoVideo == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children exist.
      return new FragmentUploadMediaBinding((ConstraintLayout) rootView, ivNoVideo, recyclerView,
          refreshLayout, viewNoVideo);
    }
    // Builds a readable resource name from the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
