/*
 * Resolves the seven children of the theme mine tab layout: six plain Views and one RecyclerView.
 * inflate() builds the tree and delegates to bind(), which checks each id in field order and
 * constructs the holder only after all seven are found. Otherwise it throws and nothing is
 * returned. getRoot() is the sole accessor for the private root.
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

/**
 * Binding for layout_fragment_theme_tab_mine.xml (FrameLayout root): tabMineLockscreen,
 * tabMineTheme, tabMineWallpaper, themeMineRlv, themeOrder, wallpaperLoop, wallpaperUpload.
 */
public final class LayoutFragmentThemeTabMineBinding implements ViewBinding {
  /**
   * Not public, unlike the child fields, so the root is reached through getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View tabMineLockscreen;

  @NonNull
  public final View tabMineTheme;

  @NonNull
  public final View tabMineWallpaper;

  /**
   * The view under theme_mine_rlv must be a RecyclerView; the binding sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView themeMineRlv;

  @NonNull
  public final View themeOrder;

  @NonNull
  public final View wallpaperLoop;

  @NonNull
  public final View wallpaperUpload;

  /**
   * Only stores references; bind() is the path that ensures each one is non-null.
   */
  public LayoutFragmentThemeTabMineBinding(@NonNull FrameLayout rootView, @NonNull View tabMineLockscreen, @NonNull View tabMineTheme, @NonNull View tabMineWallpaper, @NonNull RecyclerView themeMineRlv, @NonNull View themeOrder, @NonNull View wallpaperLoop, @NonNull View wallpaperUpload) {
    this.rootView = rootView;
    this.tabMineLockscreen = tabMineLockscreen;
    this.tabMineTheme = tabMineTheme;
    this.tabMineWallpaper = tabMineWallpaper;
    this.themeMineRlv = themeMineRlv;
    this.themeOrder = themeOrder;
    this.wallpaperLoop = wallpaperLoop;
    this.wallpaperUpload = wallpaperUpload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeTabMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeTabMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the return value as this layout's root; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_fragment_theme_tab_mine, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeTabMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // First of seven checks; findChildViewById skips rootView itself and searches its
      // descendants.
      id = R.id.tab_mine_lockscreen;
      View tabMineLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (tabMineLockscreen == null) {
        break missingId;
      }

      id = R.id.tab_mine_theme;
      View tabMineTheme = ViewBindings.findChildViewById(rootView, id);
      if (tabMineTheme == null) {
        break missingId;
      }

      id = R.id.tab_mine_wallpaper;
      View tabMineWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tabMineWallpaper == null) {
        break missingId;
      }

      // Assigning to a RecyclerView fixes the inferred type, so a different class under this id
      // throws ClassCastException here instead of breaking out.
      id = R.id.theme_mine_rlv;
      RecyclerView themeMineRlv = ViewBindings.findChildViewById(rootView, id);
      if (themeMineRlv == null) {
        break missingId;
      }

      id = R.id.theme_order;
      View themeOrder = ViewBindings.findChildViewById(rootView, id);
      if (themeOrder == null) {
        break missingId;
      }

      id = R.id.wallpaper_loop;
      View wallpaperLoop = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperLoop == null) {
        break missingId;
      }

      id = R.id.wallpaper_upload;
      View wallpaperUpload = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperUpload == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast then requires the root to be a
      // FrameLayout.
      return new LayoutFragmentThemeTabMineBinding((FrameLayout) rootView, tabMineLockscreen, tabMineTheme, tabMineWallpaper, themeMineRlv, themeOrder, wallpaperLoop, wallpaperUpload);
    }
    // Example: if theme_order and wallpaper_upload are both missing, id is R.id.theme_order here,
    // so the message names theme_order only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
