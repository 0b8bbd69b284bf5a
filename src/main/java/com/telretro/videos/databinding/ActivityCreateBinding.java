/*
 * Wraps the create screen's layout. inflate builds the view tree and hands it to bind, which only
 * casts the root, so getRoot() and container return one FrameLayout.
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
 * Binding for R.layout.activity_create: a FrameLayout root, with id container, that hosts the
 * create fragment.
 */
public final class ActivityCreateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private ActivityCreateBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout params in the root tag of the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_create, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so the null check is explicit.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is the root view itself, so getRoot() and container are the same object.
    FrameLayout container = (FrameLayout) rootView;

    // Throws ClassCastException if the layout root is not a FrameLayout.
    return new ActivityCreateBinding((FrameLayout) rootView, container);
  }
}
