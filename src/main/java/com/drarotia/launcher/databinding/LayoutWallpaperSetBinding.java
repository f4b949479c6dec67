package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as plain View, so getRoot and rootView give callers no layout-specific
 * methods.
 */
public final class LayoutWallpaperSetBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconSecondary;

  @NonNull
  public final TextView title;

  /**
   * icon and iconSecondary share a type. Passing them in the wrong order compiles but swaps the
   * two images.
   */
  public LayoutWallpaperSetBinding(@NonNull View rootView, @NonNull LinearLayout container,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView iconSecondary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.icon = icon;
    this.iconSecondary = iconSecondary;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
