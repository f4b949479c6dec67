/*
 * Inflates R.layout.layout_fragment_desk_setting and binds its LinearLayout root to eight
 * children: a FrameLayout, six setting layouts of different classes, and a second LinearLayout.
 * bind searches them in field order, stops at the first absent one, and passes the found views to
 * the constructor in the same order. Each setting field has its own type, so a view of the wrong
 * class under one of these ids fails at its assignment with ClassCastException rather than with
 * the missing-view message.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.settings.widget.SettingFunctionLayout;
import com.drarotia.launcher.main.settings.widget.SettingPermissionLayout;
import com.drarotia.launcher.main.settings.widget.SettingPluginLayout;
import com.drarotia.launcher.main.settings.widget.SettingShowLayout;
import com.drarotia.launcher.main.settings.widget.SettingStartPlanLayout;
import com.drarotia.launcher.main.settings.widget.SettingWallpaperLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_desk_setting.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentDeskSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.setting_container, the first lookup, so it is the one named if the layout
   * lacks several of these views.
   */
  @NonNull
  public final FrameLayout settingContainer;

  @NonNull
  public final SettingFunctionLayout settingFunction;

  @NonNull
  public final SettingPermissionLayout settingPermission;

  @NonNull
  public final SettingPluginLayout settingPlugin;

  @NonNull
  public final SettingShowLayout settingShow;

  @NonNull
  public final SettingStartPlanLayout settingStartPlan;

  @NonNull
  public final SettingWallpaperLayout settingWallpaper;

  /**
   * Found under R.id.title_tab, the last lookup; it is reported missing only when all seven
   * earlier views exist.
   */
  @NonNull
  public final LinearLayout titleTab;

  public LayoutFragmentDeskSettingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout settingContainer, @NonNull SettingFunctionLayout settingFunction,
      @NonNull SettingPermissionLayout settingPermission,
      @NonNull SettingPluginLayout settingPlugin, @NonNull SettingShowLayout settingShow,
      @NonNull SettingStartPlanLayout settingStartPlan,
      @NonNull SettingWallpaperLayout settingWallpaper, @NonNull LinearLayout titleTab) {
    this.rootView = rootView;
    this.settingContainer = settingContainer;
    this.settingFunction = settingFunction;
    this.settingPermission = settingPermission;
    this.settingPlugin = settingPlugin;
    this.settingShow = settingShow;
    this.settingStartPlan = settingStartPlan;
    this.settingWallpaper = settingWallpaper;
    this.titleTab = titleTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDeskSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentDeskSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_desk_setting, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentDeskSettingBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup. For example, if setting_plugin is absent, setting_container,
    // setting_function and setting_permission were already found, id is R.id.setting_plugin at the
    // break, and setting_show through title_tab are never searched.
    missingId: {
      id = R.id.setting_container;
      FrameLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      id = R.id.setting_function;
      SettingFunctionLayout settingFunction = ViewBindings.findChildViewById(rootView, id);
      if (settingFunction == null) {
        break missingId;
      }

      id = R.id.setting_permission;
      SettingPermissionLayout settingPermission = ViewBindings.findChildViewById(rootView, id);
      if (settingPermission == null) {
        break missingId;
      }

      id = R.id.setting_plugin;
      SettingPluginLayout settingPlugin = ViewBindings.findChildViewById(rootView, id);
      if (settingPlugin == null) {
        break missingId;
      }

      id = R.id.setting_show;
      SettingShowLayout settingShow = ViewBindings.findChildViewById(rootView, id);
      if (settingShow == null) {
        break missingId;
      }

      id = R.id.setting_start_plan;
      SettingStartPlanLayout settingStartPlan = ViewBindings.findChildViewById(rootView, id);
      if (settingStartPlan == null) {
        break missingId;
      }

      id = R.id.setting_wallpaper;
      SettingWallpaperLayout settingWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (settingWallpaper == null) {
        break missingId;
      }

      id = R.id.title_tab;
      LinearLayout titleTab = ViewBindings.findChildViewById(rootView, id);
      if (titleTab == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even with all eight children
      // present.
      return new LayoutFragmentDeskSettingBinding((LinearLayout) rootView, settingContainer,
          settingFunction, settingPermission, settingPlugin, settingShow, settingStartPlan,
          settingWallpaper, titleTab);
    }
    // Reached only through a break; getResourceName gives the package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
