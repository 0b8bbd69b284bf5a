/*
 * Wraps the splash layout. inflate builds the view tree and hands it to bind, which casts the root
 * once and stores it twice, so getRoot() and splashContainer return one FrameLayout.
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

/**
 * Binding for R.layout.activity_flash, whose single bound view is its FrameLayout root, the
 * splash ad container.
 */
public final class ActivityFlashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivityFlashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout params in the root tag of the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_flash, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlashBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so the null check is explicit.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // splashContainer is the root view itself, so no ID lookup is needed.
    FrameLayout splashContainer = (FrameLayout) rootView;

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new ActivityFlashBinding((FrameLayout) rootView, splashContainer);
  }
}
