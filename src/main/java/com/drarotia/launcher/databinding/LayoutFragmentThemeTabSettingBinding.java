package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.settings.widget.SettingWallpaperLayout;

public final class LayoutFragmentThemeTabSettingBinding implements ViewBinding {
  @NonNull
  public final SettingWallpaperLayout rootView;

  @NonNull
  public final SettingWallpaperLayout homeWallpaperLayout;

  /**
   * Both parameters have the same type, so a swapped call compiles; rootView comes first and is
   * what getRoot returns.
   */
  public LayoutFragmentThemeTabSettingBinding(@NonNull SettingWallpaperLayout rootView,
      @NonNull SettingWallpaperLayout homeWallpaperLayout) {
    this.rootView = rootView;
    this.homeWallpaperLayout = homeWallpaperLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
