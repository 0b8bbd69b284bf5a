/*
 * Binds the view_loading layout into a parent supplied by the caller rather than giving it a root
 * of its own. inflate attaches the layout under that parent and then binds the parent itself, so
 * getRoot returns the caller's view. The three fields point to views found beneath it. bind also
 * works on any view that already contains those three IDs.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.telretro.videos.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView loadStatusIcon;

  @NonNull
  public final TextView loadingContent;

  @NonNull
  public final LottieAnimationView lottieView;

  private ViewLoadingBinding(@NonNull View rootView, @NonNull ImageView loadStatusIcon,
      @NonNull TextView loadingContent, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.loadStatusIcon = loadStatusIcon;
    this.loadingContent = loadingContent;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, this has no detached form: a parent is required, and the result is
   * always attached to it.
   */
  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the attach target and the binding root, so a null parent is rejected here
    // before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. Its return value is not kept,
    // because bind searches from parent instead.
    inflater.inflate(R.layout.view_loading, parent);
    // The lookups search everything under the parent, including views that were there before this
    // call, and the returned holder's root is the parent rather than the inflated layout.
    return bind(parent);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.load_status_icon;
      ImageView loadStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadStatusIcon == null) {
        break missingId;
      }

      id = R.id.loading_content;
      TextView loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The root is kept as a plain View, so no cast is needed and any view type holding these IDs
      // can be bound.
      return new ViewLoadingBinding(rootView, loadStatusIcon, loadingContent, lottieView);
    }
    // getResourceName turns the missing ID into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
