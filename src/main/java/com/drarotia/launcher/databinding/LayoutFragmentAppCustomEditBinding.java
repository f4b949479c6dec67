/*
 * Binds the layout_fragment_app_custom_edit tree, whose root is a NestedScrollableHost containing
 * two ViewPager2 views and an IndicatorView. The inflate overloads create the tree and pass it to
 * bind(), and bind() can equally take a tree that was inflated elsewhere. The two pagers are
 * distinct views, found by the separate ids app_custom_content and pager.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.drarotia.launcherv4.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for layout/layout_fragment_app_custom_edit.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentAppCustomEditBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final ViewPager2 appCustomContent;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ViewPager2 pager;

  public LayoutFragmentAppCustomEditBinding(@NonNull NestedScrollableHost rootView,
      @NonNull ViewPager2 appCustomContent, @NonNull IndicatorView indicator,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appCustomContent = appCustomContent;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppCustomEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created detached, and the caller
    // adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppCustomEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_app_custom_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppCustomEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id in id before looking it up, so when a break fires, id already holds
    // the id that failed. With indicator missing, the message names indicator and pager is never
    // searched.
    missingId: {
      id = R.id.app_custom_content;
      ViewPager2 appCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (appCustomContent == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollableHost. A root of another class throws
      // ClassCastException here even when every child was found.
      return new LayoutFragmentAppCustomEditBinding((NestedScrollableHost) rootView,
          appCustomContent, indicator, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
