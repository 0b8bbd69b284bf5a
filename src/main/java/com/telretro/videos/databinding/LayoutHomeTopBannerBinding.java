package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telretro.videos.R;

/**
 * Binding for R.layout.layout_home_top_banner, whose FrameLayout root is the banner ad
 * container.
 */
public final class LayoutHomeTopBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flHomeTopBanner;

  private LayoutHomeTopBannerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flHomeTopBanner) {
    this.rootView = rootView;
    this.flHomeTopBanner = flHomeTopBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // HomeTopBanner passes itself with attachToParent true, so the root is added to it below.
    View root = inflater.inflate(R.layout.layout_home_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTopBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flHomeTopBanner is the root view itself, so no ID lookup is needed.
    FrameLayout flHomeTopBanner = (FrameLayout) rootView;

    return new LayoutHomeTopBannerBinding((FrameLayout) rootView, flHomeTopBanner);
  }
}
