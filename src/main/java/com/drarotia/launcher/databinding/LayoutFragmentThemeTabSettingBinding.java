/*
 * Binds the setting tab layout, whose root is a SettingWallpaperLayout, to its one required child:
 * the SettingFunctionLayout under id lock_wallpaper_layout. inflate hands the inflated root to
 * bind. bind either returns a complete binding or throws a NullPointerException carrying the
 * missing id's resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.settings.widget.SettingFunctionLayout;
import com.drarotia.launcher.main.settings.widget.SettingWallpaperLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_theme_tab_setting.xml (SettingWallpaperLayout root):
 * lockWallpaperLayout.
 */
public final class LayoutFragmentThemeTabSettingBinding implements ViewBinding {
  @NonNull
  public final SettingWallpaperLayout rootView;

  @NonNull
  public final SettingFunctionLayout lockWallpaperLayout;

  public LayoutFragmentThemeTabSettingBinding(@NonNull SettingWallpaperLayout rootView, @NonNull SettingFunctionLayout lockWallpaperLayout) {
    this.rootView = rootView;
    this.lockWallpaperLayout = lockWallpaperLayout;
  }

  @Override
  @NonNull
  public SettingWallpaperLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeTabSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeTabSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching lets the root receive layout params for that
    // container. The explicit addView below attaches it only on request, and a non-null parent is
    // needed then.
    View root = inflater.inflate(R.layout.layout_fragment_theme_tab_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeTabSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lock_wallpaper_layout;
      SettingFunctionLayout lockWallpaperLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockWallpaperLayout == null) {
        break missingId;
      }

      // Reached only when the single lookup succeeds. The cast throws ClassCastException if the
      // layout's root is not a SettingWallpaperLayout.
      return new LayoutFragmentThemeTabSettingBinding((SettingWallpaperLayout) rootView, lockWallpaperLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
