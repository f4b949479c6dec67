/*
 * Gives typed access to the six required views of the plugin-center layout, gathered once so
 * callers avoid repeated lookups. Either inflate overload ends in bind, and a caller that already
 * holds an inflated root can call bind directly. bind builds the binding only when every child ID
 * is found and throws otherwise; getRoot then returns the FrameLayout root it was given.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for layout_webtap_plugin_center.xml (FrameLayout root): container, homeActionLockscreen,
 * homeActionTheme, homeActionWallpaper, recyclerview, tabLayout.
 */
public final class LayoutWebtapPluginCenterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final View homeActionLockscreen;

  @NonNull
  public final View homeActionTheme;

  @NonNull
  public final View homeActionWallpaper;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TabLayout tabLayout;

  public LayoutWebtapPluginCenterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container, @NonNull View homeActionLockscreen, @NonNull View homeActionTheme, @NonNull View homeActionWallpaper, @NonNull RecyclerView recyclerview, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.container = container;
    this.homeActionLockscreen = homeActionLockscreen;
    this.homeActionTheme = homeActionTheme;
    this.homeActionWallpaper = homeActionWallpaper;
    this.recyclerview = recyclerview;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebtapPluginCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebtapPluginCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here. The parent only supplies layout params, and addView below
    // does the attaching. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_webtap_plugin_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebtapPluginCenterBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the labeled block with id still holding the ID that was not
    // found, so one throw after the block covers all six cases. Lookups run in a fixed order, so
    // when several views are missing only the first in that order is named.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.home_action_lockscreen;
      View homeActionLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (homeActionLockscreen == null) {
        break missingId;
      }

      id = R.id.home_action_theme;
      View homeActionTheme = ViewBindings.findChildViewById(rootView, id);
      if (homeActionTheme == null) {
        break missingId;
      }

      id = R.id.home_action_wallpaper;
      View homeActionWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (homeActionWallpaper == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all six children are found. A root that is not a FrameLayout fails here
      // with ClassCastException.
      return new LayoutWebtapPluginCenterBinding((FrameLayout) rootView, container, homeActionLockscreen, homeActionTheme, homeActionWallpaper, recyclerview, tabLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
