/*
 * Wraps the web browser screen's layout and exposes its views as fields. The inflate overloads
 * build the view tree and hand it to bind, which looks up each child by id in field order. bind
 * stops at the first view that is missing and reports it by resource name, so a binding exists
 * only when every required view was found.
 */
package com.telretro.videos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telretro.videos.R;

/**
 * Binding for R.layout.activity_web_browser. browserRoot is the RelativeLayout root and the
 * WebView is its direct child, so the activity can remove it from the root before destroying it.
 */
public final class ActivityWebBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView browserBack;

  @NonNull
  public final TextView browserError;

  @NonNull
  public final RelativeLayout browserRoot;

  @NonNull
  public final TextView browserTitle;

  @NonNull
  public final LinearLayout browserTop;

  @NonNull
  public final WebView browserWeb;

  private ActivityWebBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView browserBack, @NonNull TextView browserError,
      @NonNull RelativeLayout browserRoot, @NonNull TextView browserTitle,
      @NonNull LinearLayout browserTop, @NonNull WebView browserWeb) {
    this.rootView = rootView;
    this.browserBack = browserBack;
    this.browserError = browserError;
    this.browserRoot = browserRoot;
    this.browserTitle = browserTitle;
    this.browserTop = browserTop;
    this.browserWeb = browserWeb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the layout params in the root tag of the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than the parent, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_web_browser, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBrowserBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each break jumps past the constructor to the throw below, carrying the id of the failed
    // lookup. For example, if both browser_back and browser_title are absent, only browser_back is
    // named, because it is checked first.
    missingId: {
      id = R.id.browser_back;
      // findChildViewById searches the root's children and their descendants, so a view nested
      // inside browserTop is still found.
      ImageView browserBack = ViewBindings.findChildViewById(rootView, id);
      if (browserBack == null) {
        break missingId;
      }

      id = R.id.browser_error;
      TextView browserError = ViewBindings.findChildViewById(rootView, id);
      if (browserError == null) {
        break missingId;
      }

      // browserRoot is the root itself and needs no lookup.
      RelativeLayout browserRoot = (RelativeLayout) rootView;

      id = R.id.browser_title;
      TextView browserTitle = ViewBindings.findChildViewById(rootView, id);
      if (browserTitle == null) {
        break missingId;
      }

      id = R.id.browser_top;
      LinearLayout browserTop = ViewBindings.findChildViewById(rootView, id);
      if (browserTop == null) {
        break missingId;
      }

      id = R.id.browser_web;
      WebView browserWeb = ViewBindings.findChildViewById(rootView, id);
      if (browserWeb == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityWebBrowserBinding((RelativeLayout) rootView, browserBack, browserError,
          browserRoot, browserTitle, browserTop, browserWeb);
    }
    // getResourceName returns the full package:type/entry name, which ends in id/browser_web for
    // that view, and it throws Resources.NotFoundException for an id it cannot resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
