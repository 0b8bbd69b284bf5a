/*
 * Binds the fragment_invite_code layout. inflate builds the view tree and hands its root to bind,
 * which finds twelve children by id and keeps them with the root: mostly TextViews, plus images, a
 * divider View and a LoadingView. A binding is created only when every lookup succeeds, so all
 * public fields hold views. Otherwise bind throws a NullPointerException naming the first id, in
 * lookup order, that was absent.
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

import com.telretro.videos.R;
import com.telretro.videos.ui.base.LoadingView;

/**
 * Fields are final and assigned once in the private constructor, which only bind calls.
 */
public final class FragmentInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView inviteCodeBottomTip;

  @NonNull
  public final TextView inviteCodeContent;

  @NonNull
  public final TextView inviteCodeCopy;

  /**
   * Plain View, so nothing narrower than View is required of the view with this id.
   */
  @NonNull
  public final View inviteCodeDivider;

  /**
   * The four tip fields share the type TextView and are matched to invite_code_tip1 through
   * invite_code_tip4 by id, not by position in the layout.
   */
  @NonNull
  public final TextView inviteCodeTip1;

  @NonNull
  public final TextView inviteCodeTip2;

  @NonNull
  public final TextView inviteCodeTip3;

  @NonNull
  public final TextView inviteCodeTip4;

  @NonNull
  public final TextView inviteCodeTitle;

  @NonNull
  public final ImageView inviteCodeTopIcon;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Thirteen parameters in field order. Adjacent TextView parameters, such as the four tips, can
   * be swapped without a compile error, so the argument order in bind must match this list.
   */
  private FragmentInviteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView inviteCodeBottomTip, @NonNull TextView inviteCodeContent,
      @NonNull TextView inviteCodeCopy, @NonNull View inviteCodeDivider,
      @NonNull TextView inviteCodeTip1, @NonNull TextView inviteCodeTip2,
      @NonNull TextView inviteCodeTip3, @NonNull TextView inviteCodeTip4,
      @NonNull TextView inviteCodeTitle, @NonNull ImageView inviteCodeTopIcon,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.close = close;
    this.inviteCodeBottomTip = inviteCodeBottomTip;
    this.inviteCodeContent = inviteCodeContent;
    this.inviteCodeCopy = inviteCodeCopy;
    this.inviteCodeDivider = inviteCodeDivider;
    this.inviteCodeTip1 = inviteCodeTip1;
    this.inviteCodeTip2 = inviteCodeTip2;
    this.inviteCodeTip3 = inviteCodeTip3;
    this.inviteCodeTip4 = inviteCodeTip4;
    this.inviteCodeTitle = inviteCodeTitle;
    this.inviteCodeTopIcon = inviteCodeTopIcon;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent and no attachment, so the root's layout_* attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater never attaches; a non-null parent only supplies layout
    // parameters, and addView below attaches when asked.
    View root = inflater.inflate(R.layout.fragment_invite_code, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child leaves root added to parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentInviteCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById looks below rootView and returns null when no view has this id. The type
      // comes from the variable, so a view of a different class fails with ClassCastException on
      // assignment.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        // Breaking out keeps id at the value that failed, which the error path turns into a name.
        break missingId;
      }

      id = R.id.invite_code_bottom_tip;
      TextView inviteCodeBottomTip = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeBottomTip == null) {
        break missingId;
      }

      id = R.id.invite_code_content;
      TextView inviteCodeContent = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeContent == null) {
        break missingId;
      }

      id = R.id.invite_code_copy;
      TextView inviteCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeCopy == null) {
        break missingId;
      }

      id = R.id.invite_code_divider;
      View inviteCodeDivider = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeDivider == null) {
        break missingId;
      }

      id = R.id.invite_code_tip1;
      TextView inviteCodeTip1 = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTip1 == null) {
        break missingId;
      }

      id = R.id.invite_code_tip2;
      TextView inviteCodeTip2 = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTip2 == null) {
        break missingId;
      }

      // Tips are checked in numeric order; with tip2 and tip3 both absent, the message would name
      // invite_code_tip2.
      id = R.id.invite_code_tip3;
      TextView inviteCodeTip3 = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTip3 == null) {
        break missingId;
      }

      id = R.id.invite_code_tip4;
      TextView inviteCodeTip4 = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTip4 == null) {
        break missingId;
      }

      id = R.id.invite_code_title;
      TextView inviteCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTitle == null) {
        break missingId;
      }

      id = R.id.invite_code_top_icon;
      ImageView inviteCodeTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTopIcon == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast needs the layout root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentInviteCodeBinding((ConstraintLayout) rootView, close, inviteCodeBottomTip,
          inviteCodeContent, inviteCodeCopy, inviteCodeDivider, inviteCodeTip1, inviteCodeTip2,
          inviteCodeTip3, inviteCodeTip4, inviteCodeTitle, inviteCodeTopIcon, loadingView);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.telretro.videos:id/invite_code_tip3".
    String missingId = rootView.getResources().getResourceName(id);
    // Since inflate calls bind, this also comes out of inflate when the layout lacks one of the
    // twelve ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
