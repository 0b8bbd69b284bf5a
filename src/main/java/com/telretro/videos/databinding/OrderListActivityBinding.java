/*
 * Wraps the order_list_activity layout, whose ConstraintLayout root is also exposed as the public
 * container field. The inflate overloads build the tree and pass it to bind. bind checks the root
 * for null and casts it, and does no child lookups, so binding fails only on a null root or one
 * that is not a ConstraintLayout.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telretro.videos.R;

public final class OrderListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the one cast root for both. Changes
   * made through container show up on getRoot.
   */
  @NonNull
  public final ConstraintLayout container;

  private OrderListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // container is taken from the root itself rather than found by ID among its children.
    ConstraintLayout container = (ConstraintLayout) rootView;

    return new OrderListActivityBinding((ConstraintLayout) rootView, container);
  }
}
