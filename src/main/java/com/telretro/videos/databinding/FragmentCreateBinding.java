/*
 * Binds the 22 required child views of layout fragment_create into typed final fields. The tree's
 * root is a RelativeLayout, so getRoot and the cast in bind use that type. inflate builds the tree
 * without attaching it, optionally adds it to the parent, and hands the root to bind. bind fetches
 * each child by id in a fixed order. It returns a binding only if every lookup succeeds; otherwise
 * it throws a NullPointerException naming the first id it could not find.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;
import com.telretro.videos.ui.base.LoadingView;

public final class FragmentCreateBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type and bind casts the root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView avatarList;

  @NonNull
  public final LoadingView avatarListLoading;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final ProgressBar bufferProgress;

  @NonNull
  public final LinearLayout createBottom;

  @NonNull
  public final ConstraintLayout createBottomAd;

  @NonNull
  public final ConstraintLayout createBottomPay;

  /**
   * Typed only as View, like createBtnAd and topAnchor, so the lookup accepts any widget with this
   * id. Callers need a cast to reach widget-specific methods.
   */
  @NonNull
  public final View createBtn;

  @NonNull
  public final View createBtnAd;

  @NonNull
  public final TextView createText;

  @NonNull
  public final TextView createText1;

  @NonNull
  public final ImageView createToken;

  @NonNull
  public final ImageView createTokenAd;

  @NonNull
  public final TextView createTokenNum;

  @NonNull
  public final ImageView mute;

  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final ImageView report;

  @NonNull
  public final TextView titleBottom;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final View topAnchor;

  /**
   * The binding only stores this media3 PlayerView; it does not attach any player to it.
   */
  @NonNull
  public final PlayerView videoView;

  /**
   * Arguments arrive in the same order as the call in bind. Six are ImageViews and four are
   * TextViews, so swapping two arguments of the same type would still compile and silently bind
   * the wrong view.
   */
  private FragmentCreateBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView avatarList, @NonNull LoadingView avatarListLoading,
      @NonNull ImageView backView, @NonNull ConstraintLayout bottomContainer,
      @NonNull ProgressBar bufferProgress, @NonNull LinearLayout createBottom,
      @NonNull ConstraintLayout createBottomAd, @NonNull ConstraintLayout createBottomPay,
      @NonNull View createBtn, @NonNull View createBtnAd, @NonNull TextView createText,
      @NonNull TextView createText1, @NonNull ImageView createToken,
      @NonNull ImageView createTokenAd, @NonNull TextView createTokenNum, @NonNull ImageView mute,
      @NonNull ImageView pictureView, @NonNull ImageView report, @NonNull TextView titleBottom,
      @NonNull LinearLayout toolbar, @NonNull View topAnchor, @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.avatarList = avatarList;
    this.avatarListLoading = avatarListLoading;
    this.backView = backView;
    this.bottomContainer = bottomContainer;
    this.bufferProgress = bufferProgress;
    this.createBottom = createBottom;
    this.createBottomAd = createBottomAd;
    this.createBottomPay = createBottomPay;
    this.createBtn = createBtn;
    this.createBtnAd = createBtnAd;
    this.createText = createText;
    this.createText1 = createText1;
    this.createToken = createToken;
    this.createTokenAd = createTokenAd;
    this.createTokenNum = createTokenNum;
    this.mute = mute;
    this.pictureView = pictureView;
    this.report = report;
    this.titleBottom = titleBottom;
    this.toolbar = toolbar;
    this.topAnchor = topAnchor;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the tree stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept false so that root is the RelativeLayout that bind expects. When
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.fragment_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // All 22 lookups run in this fixed order, and the first null ends the search. For example,
      // if both avatar_list and videoView are absent, only avatar_list is reported.
      id = R.id.avatar_list;
      RecyclerView avatarList = ViewBindings.findChildViewById(rootView, id);
      if (avatarList == null) {
        break missingId;
      }

      id = R.id.avatar_list_loading;
      LoadingView avatarListLoading = ViewBindings.findChildViewById(rootView, id);
      if (avatarListLoading == null) {
        break missingId;
      }

      // The id keeps the layout's own spelling, backView, while its neighbours use underscores.
      // The Java field name is backView either way.
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.buffer_progress;
      ProgressBar bufferProgress = ViewBindings.findChildViewById(rootView, id);
      if (bufferProgress == null) {
        break missingId;
      }

      id = R.id.create_bottom;
      LinearLayout createBottom = ViewBindings.findChildViewById(rootView, id);
      if (createBottom == null) {
        break missingId;
      }

      id = R.id.create_bottom_ad;
      ConstraintLayout createBottomAd = ViewBindings.findChildViewById(rootView, id);
      if (createBottomAd == null) {
        break missingId;
      }

      id = R.id.create_bottom_pay;
      ConstraintLayout createBottomPay = ViewBindings.findChildViewById(rootView, id);
      if (createBottomPay == null) {
        break missingId;
      }

      id = R.id.create_btn;
      View createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.create_btn_ad;
      View createBtnAd = ViewBindings.findChildViewById(rootView, id);
      if (createBtnAd == null) {
        break missingId;
      }

      id = R.id.create_text;
      TextView createText = ViewBindings.findChildViewById(rootView, id);
      if (createText == null) {
        break missingId;
      }

      id = R.id.create_text1;
      TextView createText1 = ViewBindings.findChildViewById(rootView, id);
      if (createText1 == null) {
        break missingId;
      }

      id = R.id.create_token;
      ImageView createToken = ViewBindings.findChildViewById(rootView, id);
      if (createToken == null) {
        break missingId;
      }

      id = R.id.create_token_ad;
      ImageView createTokenAd = ViewBindings.findChildViewById(rootView, id);
      if (createTokenAd == null) {
        break missingId;
      }

      id = R.id.create_token_num;
      TextView createTokenNum = ViewBindings.findChildViewById(rootView, id);
      if (createTokenNum == null) {
        break missingId;
      }

      id = R.id.mute;
      ImageView mute = ViewBindings.findChildViewById(rootView, id);
      if (mute == null) {
        break missingId;
      }

      id = R.id.pictureView;
      ImageView pictureView = ViewBindings.findChildViewById(rootView, id);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.report;
      ImageView report = ViewBindings.findChildViewById(rootView, id);
      if (report == null) {
        break missingId;
      }

      id = R.id.title_bottom;
      TextView titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_anchor;
      View topAnchor = ViewBindings.findChildViewById(rootView, id);
      if (topAnchor == null) {
        break missingId;
      }

      id = R.id.videoView;
      // If a view with this id is not a PlayerView, this assignment throws ClassCastException
      // instead of taking the missing-view path.
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Reached only after all 22 views were found. The cast requires rootView to be a
      // RelativeLayout.
      return new FragmentCreateBinding((RelativeLayout) rootView, avatarList, avatarListLoading,
          backView, bottomContainer, bufferProgress, createBottom, createBottomAd, createBottomPay,
          createBtn, createBtnAd, createText, createText1, createToken, createTokenAd, createTokenNum,
          mute, pictureView, report, titleBottom, toolbar, topAnchor, videoView);
    }
    // For example, an absent videoView gives "Missing required view with ID:
    // com.telretro.videos:id/videoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
