/*
 * Binds the fragment_home layout, whose tree holds a material TabLayout, a ViewPager, a
 * LoadingView from the app's ui.base package, a TextView, a plain View and three images. inflate
 * creates the tree and calls bind. bind looks up eight children by id in order and builds the
 * binding only after all are found, so every public field holds a view. A missing child makes bind
 * throw a NullPointerException naming the first absent id, and that exception also comes out of
 * inflate.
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
import androidx.viewpager.widget.ViewPager;

import com.telretro.videos.R;
import com.telretro.videos.ui.base.LoadingView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, unlike the typed image and text fields, so only View methods apply.
   */
  @NonNull
  public final View homeTokenBtn;

  @NonNull
  public final ImageView ivAddIcon;

  @NonNull
  public final ImageView ivTokenIcon;

  @NonNull
  public final ImageView ivTopIcon;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Typed TabLayout and found under the id table_layout.
   */
  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final TextView tvTokenCount;

  /**
   * The ViewPager from androidx.viewpager; this binding only holds it and sets no adapter.
   */
  @NonNull
  public final ViewPager viewPager;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View homeTokenBtn,
      @NonNull ImageView ivAddIcon, @NonNull ImageView ivTokenIcon, @NonNull ImageView ivTopIcon,
      @NonNull LoadingView loadingView, @NonNull TabLayout tableLayout,
      @NonNull TextView tvTokenCount, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.homeTokenBtn = homeTokenBtn;
    this.ivAddIcon = ivAddIcon;
    this.ivTokenIcon = ivTokenIcon;
    this.ivTopIcon = ivTopIcon;
    this.loadingView = loadingView;
    this.tableLayout = tableLayout;
    this.tvTokenCount = tvTokenCount;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root's layout_* attributes have no container
    // to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching. Attaching is done by addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws while root is already in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.home_token_btn;
      // findChildViewById checks the views beneath rootView, not rootView itself, and returns null
      // if none has this id. The returned type follows the variable, so a mismatched class throws
      // ClassCastException.
      View homeTokenBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeTokenBtn == null) {
        break missingId;
      }

      id = R.id.iv_add_icon;
      ImageView ivAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddIcon == null) {
        break missingId;
      }

      id = R.id.iv_token_icon;
      ImageView ivTokenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenIcon == null) {
        break missingId;
      }

      id = R.id.iv_top_icon;
      ImageView ivTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopIcon == null) {
        break missingId;
      }

      // loading_view is also used as an id in the invite code layouts; each binding resolves it
      // only within its own root.
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_token_count;
      TextView tvTokenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenCount == null) {
        break missingId;
      }

      // Checked last, so the message names viewPager only when every earlier view was found.
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException for any other root
      // type.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeTokenBtn, ivAddIcon,
          ivTokenIcon, ivTopIcon, loadingView, tableLayout, tvTokenCount, viewPager);
    }
    // Gives the full name, such as "com.telretro.videos:id/viewPager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
