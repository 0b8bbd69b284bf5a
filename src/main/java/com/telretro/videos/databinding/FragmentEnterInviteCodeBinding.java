/*
 * Binds the fragment_enter_invite_code layout. inflate builds the tree and passes its root to
 * bind, which finds five children by id and stores them with the root; these include an EditText
 * and a LoadingView from the app's ui.base package. bind succeeds only when all five are present;
 * otherwise it throws a NullPointerException naming the first id it could not find.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;
import com.telretro.videos.ui.base.LoadingView;

public final class FragmentEnterInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView enterInviteCodeContinue;

  /**
   * Typed as EditText, so bind requires the view with this id to be an EditText or a subclass.
   */
  @NonNull
  public final EditText enterInviteCodeEt;

  @NonNull
  public final ImageView inviteCodeTopIcon;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Private, so every instance comes from bind with all five views present.
   */
  private FragmentEnterInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView enterInviteCodeContinue,
      @NonNull EditText enterInviteCodeEt, @NonNull ImageView inviteCodeTopIcon,
      @NonNull LoadingView loadingView) {
    this.rootView = rootView;
    this.close = close;
    this.enterInviteCodeContinue = enterInviteCodeContinue;
    this.enterInviteCodeEt = enterInviteCodeEt;
    this.inviteCodeTopIcon = inviteCodeTopIcon;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; a non-null parent only lends layout parameters. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_enter_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterInviteCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.close;
      // findChildViewById searches beneath rootView and yields null when the id is absent. The
      // type is inferred from the variable, so a view of a mismatched class fails with
      // ClassCastException.
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.enter_invite_code_continue;
      TextView enterInviteCodeContinue = ViewBindings.findChildViewById(rootView, id);
      if (enterInviteCodeContinue == null) {
        break missingId;
      }

      id = R.id.enter_invite_code_et;
      EditText enterInviteCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (enterInviteCodeEt == null) {
        break missingId;
      }

      id = R.id.invite_code_top_icon;
      ImageView inviteCodeTopIcon = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeTopIcon == null) {
        break missingId;
      }

      // Checked last, so if both close and loading_view were missing, the message would name
      // close.
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new FragmentEnterInviteCodeBinding((ConstraintLayout) rootView, close,
          enterInviteCodeContinue, enterInviteCodeEt, inviteCodeTopIcon, loadingView);
    }
    // Reported in "package:type/entry" form, e.g. "com.telretro.videos:id/close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
