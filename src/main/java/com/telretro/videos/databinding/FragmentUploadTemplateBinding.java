/*
 * Binds the fragment_upload_template layout: a ConstraintLayout root and eleven required children,
 * including five ImageViews numbered 0 to 4, a TabLayout and a ViewPager. Both inflate overloads
 * inflate the layout detached, attach it by hand if asked, and then call bind. bind resolves the
 * ids one after another and builds the binding only when all eleven are present. If one is
 * missing, no binding is returned and a NullPointerException names that id.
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
import com.google.android.material.tabs.TabLayout;

/**
 * Final fields and a private constructor make each instance a fixed snapshot of one inflated tree.
 */
public final class FragmentUploadTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout separate from the root, found under bt_bottom.
   */
  @NonNull
  public final ConstraintLayout btBottom;

  @NonNull
  public final TextView btNext;

  @NonNull
  public final ImageView ivNote0;

  @NonNull
  public final ImageView ivNote1;

  @NonNull
  public final ImageView ivNote2;

  @NonNull
  public final ImageView ivNote3;

  @NonNull
  public final ImageView ivNote4;

  @NonNull
  public final ConstraintLayout noteView;

  /**
   * The field name stands as generated from the id table_layout, although its type is TabLayout.
   */
  @NonNull
  public final TabLayout tableLayout;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Receives the eleven views in the order bind finds them; nothing is checked here.
   */
  private FragmentUploadTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btBottom, @NonNull TextView btNext, @NonNull ImageView ivNote0,
      @NonNull ImageView ivNote1, @NonNull ImageView ivNote2, @NonNull ImageView ivNote3,
      @NonNull ImageView ivNote4, @NonNull ConstraintLayout noteView,
      @NonNull TabLayout tableLayout, @NonNull TextView tvDes, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btBottom = btBottom;
    this.btNext = btNext;
    this.ivNote0 = ivNote0;
    this.ivNote1 = ivNote1;
    this.ivNote2 = ivNote2;
    this.ivNote3 = ivNote3;
    this.ivNote4 = ivNote4;
    this.noteView = noteView;
    this.tableLayout = tableLayout;
    this.tvDes = tvDes;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root itself, never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_upload_template, parent, false);
    // parent must be non-null when this is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadTemplateBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run top to bottom and stop at the first failure. For example, if iv_note0
    // through iv_note2 are found but iv_note3 is not, id is R.id.iv_note3 when the block exits,
    // and iv_note4 onward are never searched.
    missingId: {
      id = R.id.bt_bottom;
      ConstraintLayout btBottom = ViewBindings.findChildViewById(rootView, id);
      if (btBottom == null) {
        break missingId;
      }

      id = R.id.bt_next;
      TextView btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.iv_note0;
      ImageView ivNote0 = ViewBindings.findChildViewById(rootView, id);
      if (ivNote0 == null) {
        break missingId;
      }

      id = R.id.iv_note1;
      ImageView ivNote1 = ViewBindings.findChildViewById(rootView, id);
      if (ivNote1 == null) {
        break missingId;
      }

      id = R.id.iv_note2;
      ImageView ivNote2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNote2 == null) {
        break missingId;
      }

      id = R.id.iv_note3;
      ImageView ivNote3 = ViewBindings.findChildViewById(rootView, id);
      if (ivNote3 == null) {
        break missingId;
      }

      id = R.id.iv_note4;
      ImageView ivNote4 = ViewBindings.findChildViewById(rootView, id);
      if (ivNote4 == null) {
        break missingId;
      }

      id = R.id.note_view;
      ConstraintLayout noteView = ViewBindings.findChildViewById(rootView, id);
      if (noteView == null) {
        break missingId;
      }

      id = R.id.table_layout;
      // The generic lookup result is cast at this assignment, so a view with this id that is not a
      // TabLayout throws ClassCastException.
      TabLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; a different root
      // type fails here.
      return new FragmentUploadTemplateBinding((ConstraintLayout) rootView, btBottom, btNext,
          ivNote0, ivNote1, ivNote2, ivNote3, ivNote4, noteView, tableLayout, tvDes, viewPager);
    }
    // Turns the failing id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
