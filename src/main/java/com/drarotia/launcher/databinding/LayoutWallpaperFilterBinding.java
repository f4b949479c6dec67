package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the wallpaper filter panel: a filter list, a wallpaper list and a bottom bar with
 * confirm text.
 */
public final class LayoutWallpaperFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final LinearLayout filterContainer;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView wallpaperList;

  /**
   * Arguments are in neither field nor layout order. Each pair that shares a type compiles if
   * swapped: the two RecyclerViews, the two LinearLayouts (bottomBar, filterContainer) and the two
   * TextViews (confirmText, title).
   */
  public LayoutWallpaperFilterBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull RecyclerView filterList,
      @NonNull AppCompatImageView icon, @NonNull RecyclerView wallpaperList,
      @NonNull TextView confirmText, @NonNull LinearLayout filterContainer,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.confirmText = confirmText;
    this.filterContainer = filterContainer;
    this.filterList = filterList;
    this.icon = icon;
    this.title = title;
    this.wallpaperList = wallpaperList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
