/*
 * Binds the views of the fragment_me layout to typed final fields so callers can reach them
 * without repeated lookups. Both inflate overloads inflate that layout and pass the new tree to
 * bind. bind finds each of eight child views by id in a fixed order and builds the instance only
 * when all of them exist. getRoot returns the layout's root ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView meLoginBtn;

  @NonNull
  public final ImageView meLoginIcon;

  @NonNull
  public final ConstraintLayout meLoginLayout;

  @NonNull
  public final TextView meLoginTip;

  @NonNull
  public final ImageView meMenu;

  @NonNull
  public final ImageView meShare;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView meLoginBtn,
      @NonNull ImageView meLoginIcon, @NonNull ConstraintLayout meLoginLayout,
      @NonNull TextView meLoginTip, @NonNull ImageView meMenu, @NonNull ImageView meShare,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.meLoginBtn = meLoginBtn;
    this.meLoginIcon = meLoginIcon;
    this.meLoginLayout = meLoginLayout;
    this.meLoginTip = meLoginTip;
    this.meMenu = meMenu;
    this.meShare = meShare;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params have no parent to be resolved against, and the
    // tree stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // always goes through the explicit addView below, so bind runs on the same tree either way.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run in field order and stop at the first failure. For example, a layout that lacks
    // me_menu and me_share but has every earlier view reports only me_menu.
    missingId: {
      id = R.id.me_login_btn;
      TextView meLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (meLoginBtn == null) {
        break missingId;
      }

      id = R.id.me_login_icon;
      ImageView meLoginIcon = ViewBindings.findChildViewById(rootView, id);
      if (meLoginIcon == null) {
        break missingId;
      }

      id = R.id.me_login_layout;
      ConstraintLayout meLoginLayout = ViewBindings.findChildViewById(rootView, id);
      if (meLoginLayout == null) {
        break missingId;
      }

      id = R.id.me_login_tip;
      TextView meLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (meLoginTip == null) {
        break missingId;
      }

      id = R.id.me_menu;
      ImageView meMenu = ViewBindings.findChildViewById(rootView, id);
      if (meMenu == null) {
        break missingId;
      }

      id = R.id.me_share;
      ImageView meShare = ViewBindings.findChildViewById(rootView, id);
      if (meShare == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FragmentMeBinding((ConstraintLayout) rootView, meLoginBtn, meLoginIcon,
          meLoginLayout, meLoginTip, meMenu, meShare, recyclerView, refreshLayout);
    }
    // getResourceName turns the stored numeric id back into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
