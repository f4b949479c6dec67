package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.settings.widget.SettingFunctionLayout;
import com.drarotia.launcher.main.settings.widget.SettingPermissionLayout;
import com.drarotia.launcher.main.settings.widget.SettingPluginLayout;
import com.drarotia.launcher.main.settings.widget.SettingShowLayout;
import com.drarotia.launcher.main.settings.widget.SettingStartPlanLayout;
import com.drarotia.launcher.main.settings.widget.SettingWallpaperLayout;

/**
 * Views of the desktop setting page: one layout per setting section, plus a frame layout and a
 * bottom layout.
 */
public final class LayoutFragmentDeskSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final SettingFunctionLayout functionLayout;

  @NonNull
  public final SettingPermissionLayout permissionLayout;

  @NonNull
  public final SettingPluginLayout pluginLayout;

  @NonNull
  public final SettingShowLayout showLayout;

  @NonNull
  public final SettingStartPlanLayout startPlanLayout;

  @NonNull
  public final SettingWallpaperLayout wallpaperLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Each section argument has its own type, so the compiler rejects a mixed-up section. Root and
   * bottom are both LinearLayout, though, so swapping those two compiles and binds them the wrong
   * way round.
   */
  public LayoutFragmentDeskSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull SettingFunctionLayout functionLayout,
      @NonNull SettingPermissionLayout permissionLayout, @NonNull SettingPluginLayout pluginLayout,
      @NonNull SettingShowLayout showLayout, @NonNull SettingStartPlanLayout startPlanLayout,
      @NonNull SettingWallpaperLayout wallpaperLayout, @NonNull LinearLayout bottomLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.functionLayout = functionLayout;
    this.permissionLayout = permissionLayout;
    this.pluginLayout = pluginLayout;
    this.showLayout = showLayout;
    this.startPlanLayout = startPlanLayout;
    this.wallpaperLayout = wallpaperLayout;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
