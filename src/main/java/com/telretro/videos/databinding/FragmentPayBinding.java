/*
 * Binds the fragment_pay layout to typed final fields: a LoadingView, a media3 PlayerView, several
 * text and image views, and parallel sets of option views numbered 1 to 4. Both inflate overloads
 * build the layout and pass its root to bind. bind resolves thirty-seven child views by id in
 * declaration order and constructs the binding only if every one exists. The root itself fills the
 * payment field, so getRoot and payment return the same ConstraintLayout. No field changes after
 * construction, so one binding stays valid for the life of its inflated tree.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;
import com.telretro.videos.ui.base.LoadingView;

public final class FragmentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView oldPrice1;

  @NonNull
  public final TextView oldPrice2;

  @NonNull
  public final TextView oldPrice3;

  @NonNull
  public final TextView oldPrice4;

  @NonNull
  public final Space pay1TopSpace;

  @NonNull
  public final Space pay3TopSpace;

  @NonNull
  public final TextView payAnd;

  /**
   * Fields ending 1 to 4 form parallel sets matched by suffix to ids ending _1 to _4. For example,
   * payBtn2, payBtnCost2, payBtnCount2, payBtnCountBg2 and oldPrice2 come from pay_btn_2,
   * pay_btn_cost_2, pay_btn_count_2, pay_btn_count_bg_2 and old_price_2.
   */
  @NonNull
  public final View payBtn1;

  @NonNull
  public final View payBtn2;

  @NonNull
  public final View payBtn3;

  @NonNull
  public final View payBtn4;

  @NonNull
  public final TextView payBtnCost1;

  @NonNull
  public final TextView payBtnCost2;

  @NonNull
  public final TextView payBtnCost3;

  @NonNull
  public final TextView payBtnCost4;

  @NonNull
  public final TextView payBtnCount1;

  @NonNull
  public final TextView payBtnCount2;

  @NonNull
  public final TextView payBtnCount3;

  @NonNull
  public final TextView payBtnCount4;

  @NonNull
  public final View payBtnCountBg1;

  @NonNull
  public final View payBtnCountBg2;

  @NonNull
  public final View payBtnCountBg3;

  @NonNull
  public final View payBtnCountBg4;

  @NonNull
  public final ImageView payClose;

  @NonNull
  public final TextView payContinue;

  @NonNull
  public final TextView payPp;

  @NonNull
  public final ImageView paySubBtn;

  @NonNull
  public final TextView paySubCost;

  @NonNull
  public final TextView paySubSubtitle;

  @NonNull
  public final TextView paySubTitle;

  @NonNull
  public final TextView payUa;

  /**
   * Refers to the same object as rootView. It is the one public field that bind fills by casting
   * the root instead of by id lookup.
   */
  @NonNull
  public final ConstraintLayout payment;

  @NonNull
  public final TextView tvDicount;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final PlayerView videoView;

  @NonNull
  public final LinearLayout viewCost;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind calls it only
   * after every lookup has succeeded. Arguments follow the field declaration order, and rootView
   * and payment receive the same object.
   */
  private FragmentPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingView loadingView, @NonNull TextView oldPrice, @NonNull TextView oldPrice1,
      @NonNull TextView oldPrice2, @NonNull TextView oldPrice3, @NonNull TextView oldPrice4,
      @NonNull Space pay1TopSpace, @NonNull Space pay3TopSpace, @NonNull TextView payAnd,
      @NonNull View payBtn1, @NonNull View payBtn2, @NonNull View payBtn3, @NonNull View payBtn4,
      @NonNull TextView payBtnCost1, @NonNull TextView payBtnCost2, @NonNull TextView payBtnCost3,
      @NonNull TextView payBtnCost4, @NonNull TextView payBtnCount1,
      @NonNull TextView payBtnCount2, @NonNull TextView payBtnCount3,
      @NonNull TextView payBtnCount4, @NonNull View payBtnCountBg1,
      @NonNull View payBtnCountBg2, @NonNull View payBtnCountBg3, @NonNull View payBtnCountBg4,
      @NonNull ImageView payClose, @NonNull TextView payContinue, @NonNull TextView payPp,
      @NonNull ImageView paySubBtn, @NonNull TextView paySubCost,
      @NonNull TextView paySubSubtitle, @NonNull TextView paySubTitle, @NonNull TextView payUa,
      @NonNull ConstraintLayout payment, @NonNull TextView tvDicount, @NonNull TextView tvUnit,
      @NonNull PlayerView videoView, @NonNull LinearLayout viewCost) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.oldPrice = oldPrice;
    this.oldPrice1 = oldPrice1;
    this.oldPrice2 = oldPrice2;
    this.oldPrice3 = oldPrice3;
    this.oldPrice4 = oldPrice4;
    this.pay1TopSpace = pay1TopSpace;
    this.pay3TopSpace = pay3TopSpace;
    this.payAnd = payAnd;
    this.payBtn1 = payBtn1;
    this.payBtn2 = payBtn2;
    this.payBtn3 = payBtn3;
    this.payBtn4 = payBtn4;
    this.payBtnCost1 = payBtnCost1;
    this.payBtnCost2 = payBtnCost2;
    this.payBtnCost3 = payBtnCost3;
    this.payBtnCost4 = payBtnCost4;
    this.payBtnCount1 = payBtnCount1;
    this.payBtnCount2 = payBtnCount2;
    this.payBtnCount3 = payBtnCount3;
    this.payBtnCount4 = payBtnCount4;
    this.payBtnCountBg1 = payBtnCountBg1;
    this.payBtnCountBg2 = payBtnCountBg2;
    this.payBtnCountBg3 = payBtnCountBg3;
    this.payBtnCountBg4 = payBtnCountBg4;
    this.payClose = payClose;
    this.payContinue = payContinue;
    this.payPp = payPp;
    this.paySubBtn = paySubBtn;
    this.paySubCost = paySubCost;
    this.paySubSubtitle = paySubSubtitle;
    this.paySubTitle = paySubTitle;
    this.payUa = payUa;
    this.payment = payment;
    this.tvDicount = tvDicount;
    this.tvUnit = tvUnit;
    this.videoView = videoView;
    this.viewCost = viewCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout params unresolved and the tree detached. The caller
    // must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root. The inflater
    // never attaches; only the explicit addView below does.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent. With null, addView throws
      // NullPointerException after inflation has already run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Checks stop at the first failure in this order. If old_price_3 and pay_close were both
    // absent, only old_price_3 would be reported.
    missingId: {
      id = R.id.loading_view;
      // findChildViewById searches the views beneath rootView but not rootView itself. Its generic
      // result is cast to the variable's type, so a view with this id but another class throws
      // ClassCastException instead of yielding null.
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.old_price;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.old_price_1;
      TextView oldPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice1 == null) {
        break missingId;
      }

      id = R.id.old_price_2;
      TextView oldPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice2 == null) {
        break missingId;
      }

      id = R.id.old_price_3;
      TextView oldPrice3 = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice3 == null) {
        break missingId;
      }

      id = R.id.old_price_4;
      TextView oldPrice4 = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice4 == null) {
        break missingId;
      }

      id = R.id.pay_1_top_space;
      Space pay1TopSpace = ViewBindings.findChildViewById(rootView, id);
      if (pay1TopSpace == null) {
        break missingId;
      }

      id = R.id.pay_3_top_space;
      Space pay3TopSpace = ViewBindings.findChildViewById(rootView, id);
      if (pay3TopSpace == null) {
        break missingId;
      }

      id = R.id.pay_and;
      TextView payAnd = ViewBindings.findChildViewById(rootView, id);
      if (payAnd == null) {
        break missingId;
      }

      // The four pay_btn ids, like the four pay_btn_count_bg ids, are taken as plain View, so any
      // view class satisfies them and only their presence is checked.
      id = R.id.pay_btn_1;
      View payBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (payBtn1 == null) {
        break missingId;
      }

      id = R.id.pay_btn_2;
      View payBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (payBtn2 == null) {
        break missingId;
      }

      id = R.id.pay_btn_3;
      View payBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (payBtn3 == null) {
        break missingId;
      }

      id = R.id.pay_btn_4;
      View payBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (payBtn4 == null) {
        break missingId;
      }

      id = R.id.pay_btn_cost_1;
      TextView payBtnCost1 = ViewBindings.findChildViewById(rootView, id);
      if (payBtnCost1 == null) {
        break missingId;
      }

      id = R.id.pay_btn_cost_2;
      TextView payBtnCost2 = ViewBindings.findChildViewById(rootView, id);
      if (payBtnCost2 == null) {
        break missingId;
      }

      id = R.id.pay_btn_cost_3;
      TextView payBtnCost3 = ViewBindings.findChildViewById(rootView, id);
      if (payBtnCost3 == null) {
        break missingId;
      }

      id = R.id.pay_btn_cost_4;
      TextView payBtnCost4 = ViewBindings.findChildViewById(rootView, id);
      if (payBtnCost4 == null) {
        break missingId;
      }

      id = R.id.pay_btn_count_1;
      TextView payBtnCount1 = ViewBindings.findChildViewById(rootView, id);
      if (payBtnCount1 == null) {
        break missingId;
      }

      id = R.id.pay_btn_count_2;
      TextView payBtnCount2 = ViewBindings.findChildViewById(rootView, id);
      if (payBtnCount2 == null) {
        break missingId;
      }

      id = R.id.pay_btn_count_3;
      TextView payBtnCount3 = ViewBindings.findChildViewById(rootView, id);
      if (payBtnCount3 == null) {
        break missingId;
      }

      id = R.id.pay_btn_count_4;
      TextView payBtnCount4 = ViewBindings.findChildViewById(rootView, id);
      if (payBtnCount4 == null) {
        break missingId;
      }

      id = R.id.pay_btn_count_bg_1;
      View payBtnCountBg1 = ViewBindings.findChildViewById(rootView, id);
      if (payBtnCountBg1 == null) {
        break missingId;
      }

      id = R.id.pay_btn_count_bg_2;
      View payBtnCountBg2 = ViewBindings.findChildViewById(rootView, id);
      if (payBtnCountBg2 == null) {
        break missingId;
      }

      id = R.id.pay_btn_count_bg_3;
      View payBtnCountBg3 = ViewBindings.findChildViewById(rootView, id);
      if (payBtnCountBg3 == null) {
        break missingId;
      }

      id = R.id.pay_btn_count_bg_4;
      View payBtnCountBg4 = ViewBindings.findChildViewById(rootView, id);
      if (payBtnCountBg4 == null) {
        break missingId;
      }

      id = R.id.pay_close;
      ImageView payClose = ViewBindings.findChildViewById(rootView, id);
      if (payClose == null) {
        break missingId;
      }

      id = R.id.pay_continue;
      TextView payContinue = ViewBindings.findChildViewById(rootView, id);
      if (payContinue == null) {
        break missingId;
      }

      id = R.id.pay_pp;
      TextView payPp = ViewBindings.findChildViewById(rootView, id);
      if (payPp == null) {
        break missingId;
      }

      id = R.id.pay_sub_btn;
      ImageView paySubBtn = ViewBindings.findChildViewById(rootView, id);
      if (paySubBtn == null) {
        break missingId;
      }

      id = R.id.pay_sub_cost;
      TextView paySubCost = ViewBindings.findChildViewById(rootView, id);
      if (paySubCost == null) {
        break missingId;
      }

      id = R.id.pay_sub_subtitle;
      TextView paySubSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paySubSubtitle == null) {
        break missingId;
      }

      id = R.id.pay_sub_title;
      TextView paySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (paySubTitle == null) {
        break missingId;
      }

      id = R.id.pay_ua;
      TextView payUa = ViewBindings.findChildViewById(rootView, id);
      if (payUa == null) {
        break missingId;
      }

      // The root is used directly as payment because the child search never returns the root
      // itself. This cast runs before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException before tv_dicount, tv_unit, videoView and
      // view_cost are checked.
      ConstraintLayout payment = (ConstraintLayout) rootView;

      id = R.id.tv_dicount;
      TextView tvDicount = ViewBindings.findChildViewById(rootView, id);
      if (tvDicount == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // videoView is the one camel-case id in this layout, so a missing player is reported under
      // that exact name rather than a snake_case one.
      id = R.id.videoView;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_cost;
      LinearLayout viewCost = ViewBindings.findChildViewById(rootView, id);
      if (viewCost == null) {
        break missingId;
      }

      // Reached only once all thirty-seven lookups succeed. The root is cast again for rootView
      // and passed beside payment, so both fields hold one object.
      return new FragmentPayBinding((ConstraintLayout) rootView, loadingView, oldPrice, oldPrice1,
          oldPrice2, oldPrice3, oldPrice4, pay1TopSpace, pay3TopSpace, payAnd, payBtn1, payBtn2,
          payBtn3, payBtn4, payBtnCost1, payBtnCost2, payBtnCost3, payBtnCost4, payBtnCount1,
          payBtnCount2, payBtnCount3, payBtnCount4, payBtnCountBg1, payBtnCountBg2, payBtnCountBg3,
          payBtnCountBg4, payClose, payContinue, payPp, paySubBtn, paySubCost, paySubSubtitle,
          paySubTitle, payUa, payment, tvDicount, tvUnit, videoView, viewCost);
    }
    // getResourceName turns the stored id into a full package:type/name string for the message. A
    // layout lacking only view_cost, the last id checked, reaches here after every other lookup
    // has passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
