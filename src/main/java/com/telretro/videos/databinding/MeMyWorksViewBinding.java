/*
 * Wraps the me_my_works_view layout, whose root is a FrameLayout, and exposes no child views.
 * Inflating always goes through bind, which rejects a null root and casts it, so getRoot is the
 * holder's only access to the tree.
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

public final class MeMyWorksViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MeMyWorksViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeMyWorksViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeMyWorksViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent informs layout params only. The root is added to it only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.me_my_works_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeMyWorksViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than FrameLayout throws ClassCastException here.
    return new MeMyWorksViewBinding((FrameLayout) rootView);
  }
}
