/*
 * Wraps the home_sub_item_footer_view layout, whose root is a FrameLayout with no bound children,
 * so the binding holds only that root.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telretro.videos.R;

public final class HomeSubItemFooterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HomeSubItemFooterViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSubItemFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSubItemFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the FrameLayout root itself.
    View root = inflater.inflate(R.layout.home_sub_item_footer_view, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSubItemFooterViewBinding bind(@NonNull View rootView) {
    // With no child ids to look up, this explicit null check is the only validation, so a null
    // root fails here rather than at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new HomeSubItemFooterViewBinding((FrameLayout) rootView);
  }
}
