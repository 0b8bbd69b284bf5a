/*
 * Turns the profile header layout into one object that holds eight typed child views: the user row
 * and the normal and VIP token boxes with their counts. Both inflate forms build the header from
 * the layout and hand its root to bind. bind looks up each child by ID, one after another, and
 * stops at the first that is absent. The fields are final, so a holder that keeps the binding sees
 * the same views for the header's lifetime.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;

/**
 * Binding for R.layout.me_header_view: the user row (avatar, name, VIP icon and expiry) and the
 * two token boxes. bind sets every field or throws.
 */
public final class MeHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The non-VIP token box, with its count in remainingTokenNum. vipRemainingToken and
   * vipRemainingTokenNum form the matching VIP pair.
   */
  @NonNull
  public final LinearLayout remainingToken;

  @NonNull
  public final TextView remainingTokenNum;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView userSubIcon;

  @NonNull
  public final TextView userSubTime;

  @NonNull
  public final LinearLayout vipRemainingToken;

  @NonNull
  public final TextView vipRemainingTokenNum;

  /**
   * Private, so a binding comes only from bind, after every view has been found.
   */
  private MeHeaderViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout remainingToken,
      @NonNull TextView remainingTokenNum, @NonNull ImageView userAvatar,
      @NonNull TextView userName, @NonNull ImageView userSubIcon, @NonNull TextView userSubTime,
      @NonNull LinearLayout vipRemainingToken, @NonNull TextView vipRemainingTokenNum) {
    this.rootView = rootView;
    this.remainingToken = remainingToken;
    this.remainingTokenNum = remainingTokenNum;
    this.userAvatar = userAvatar;
    this.userName = userName;
    this.userSubIcon = userSubIcon;
    this.userSubTime = userSubTime;
    this.vipRemainingToken = vipRemainingToken;
    this.vipRemainingTokenNum = vipRemainingTokenNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the header root and not the parent. Any
    // attaching is done just below.
    View root = inflater.inflate(R.layout.me_header_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so both paths check that all eight views are
    // present.
    return bind(root);
  }

  @NonNull
  public static MeHeaderViewBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in the order the fields are declared. If two IDs are missing, only the first
    // one checked, starting with remaining_token, is named.
    missingId: {
      id = R.id.remaining_token;
      // The search covers the root's descendants. A view with this ID but the wrong class fails
      // the cast in this assignment instead of reaching the null check.
      LinearLayout remainingToken = ViewBindings.findChildViewById(rootView, id);
      if (remainingToken == null) {
        break missingId;
      }

      id = R.id.remaining_token_num;
      TextView remainingTokenNum = ViewBindings.findChildViewById(rootView, id);
      if (remainingTokenNum == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_sub_icon;
      ImageView userSubIcon = ViewBindings.findChildViewById(rootView, id);
      if (userSubIcon == null) {
        break missingId;
      }

      id = R.id.user_sub_time;
      TextView userSubTime = ViewBindings.findChildViewById(rootView, id);
      if (userSubTime == null) {
        break missingId;
      }

      // A plain LinearLayout box whose background the holder swaps with the VIP state.
      id = R.id.vip_remaining_token;
      LinearLayout vipRemainingToken = ViewBindings.findChildViewById(rootView, id);
      if (vipRemainingToken == null) {
        break missingId;
      }

      id = R.id.vip_remaining_token_num;
      TextView vipRemainingTokenNum = ViewBindings.findChildViewById(rootView, id);
      if (vipRemainingTokenNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new MeHeaderViewBinding((LinearLayout) rootView, remainingToken, remainingTokenNum,
          userAvatar, userName, userSubIcon, userSubTime, vipRemainingToken, vipRemainingTokenNum);
    }
    // Reached only through a break. id still holds the ID that failed, and it is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
