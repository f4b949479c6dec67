/*
 * Wraps the launcher settings layout. inflate builds the tree and passes its root to bind, which
 * resolves fourteen children into typed final fields and only then constructs the binding. Ten are
 * plain View fields, three are TextViews and one is an AppCompatImageView. info_news, map_pip and
 * wallpaper_album each have an _on and an _off view, and both are required. A missing child, a
 * wrong class at an id, or a root that is not a FrameLayout makes bind throw.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_launcher_setting.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentLauncherSettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Plain View fields accept any view class at their ids, but only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View copyCmd;

  @NonNull
  public final View infoNewsOff;

  @NonNull
  public final View infoNewsOn;

  @NonNull
  public final AppCompatImageView mapPipIcon;

  @NonNull
  public final View mapPipOff;

  @NonNull
  public final View mapPipOn;

  @NonNull
  public final TextView mapPipPkg;

  @NonNull
  public final TextView mapPipTitle;

  @NonNull
  public final View mapPipToSetting;

  @NonNull
  public final View toNotificationSetting;

  @NonNull
  public final View toSetting;

  @NonNull
  public final TextView tvSetLauncher;

  @NonNull
  public final View wallpaperAlbumOff;

  @NonNull
  public final View wallpaperAlbumOn;

  /**
   * Takes the views by position. Ten of them share the type View, so swapping two of those
   * arguments here or in bind still compiles and silently binds the wrong views; keep the order
   * matching the fields.
   */
  public LayoutFragmentLauncherSettingBinding(@NonNull FrameLayout rootView, @NonNull View copyCmd,
      @NonNull View infoNewsOff, @NonNull View infoNewsOn, @NonNull AppCompatImageView mapPipIcon,
      @NonNull View mapPipOff, @NonNull View mapPipOn, @NonNull TextView mapPipPkg,
      @NonNull TextView mapPipTitle, @NonNull View mapPipToSetting,
      @NonNull View toNotificationSetting, @NonNull View toSetting, @NonNull TextView tvSetLauncher,
      @NonNull View wallpaperAlbumOff, @NonNull View wallpaperAlbumOn) {
    this.rootView = rootView;
    this.copyCmd = copyCmd;
    this.infoNewsOff = infoNewsOff;
    this.infoNewsOn = infoNewsOn;
    this.mapPipIcon = mapPipIcon;
    this.mapPipOff = mapPipOff;
    this.mapPipOn = mapPipOn;
    this.mapPipPkg = mapPipPkg;
    this.mapPipTitle = mapPipTitle;
    this.mapPipToSetting = mapPipToSetting;
    this.toNotificationSetting = toNotificationSetting;
    this.toSetting = toSetting;
    this.tvSetLauncher = tvSetLauncher;
    this.wallpaperAlbumOff = wallpaperAlbumOff;
    this.wallpaperAlbumOn = wallpaperAlbumOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLauncherSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLauncherSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's root rather than the parent, which bind needs.
    // With attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_fragment_launcher_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLauncherSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the fourteen lookups, so a break leaves it on the missing view.
    // With only wallpaper_album_on absent, thirteen lookups pass and it is named. With map_pip_on
    // and to_setting both absent, only map_pip_on is named, since checking stops at the first gap.
    missingId: {
      id = R.id.copy_cmd;
      View copyCmd = ViewBindings.findChildViewById(rootView, id);
      if (copyCmd == null) {
        break missingId;
      }

      id = R.id.info_news_off;
      View infoNewsOff = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsOff == null) {
        break missingId;
      }

      id = R.id.info_news_on;
      View infoNewsOn = ViewBindings.findChildViewById(rootView, id);
      if (infoNewsOn == null) {
        break missingId;
      }

      id = R.id.map_pip_icon;
      // A view at map_pip_icon that is not an AppCompatImageView throws ClassCastException here
      // rather than being reported as missing.
      AppCompatImageView mapPipIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapPipIcon == null) {
        break missingId;
      }

      id = R.id.map_pip_off;
      View mapPipOff = ViewBindings.findChildViewById(rootView, id);
      if (mapPipOff == null) {
        break missingId;
      }

      id = R.id.map_pip_on;
      View mapPipOn = ViewBindings.findChildViewById(rootView, id);
      if (mapPipOn == null) {
        break missingId;
      }

      id = R.id.map_pip_pkg;
      TextView mapPipPkg = ViewBindings.findChildViewById(rootView, id);
      if (mapPipPkg == null) {
        break missingId;
      }

      id = R.id.map_pip_title;
      TextView mapPipTitle = ViewBindings.findChildViewById(rootView, id);
      if (mapPipTitle == null) {
        break missingId;
      }

      id = R.id.map_pip_to_setting;
      View mapPipToSetting = ViewBindings.findChildViewById(rootView, id);
      if (mapPipToSetting == null) {
        break missingId;
      }

      id = R.id.to_notification_setting;
      View toNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (toNotificationSetting == null) {
        break missingId;
      }

      id = R.id.to_setting;
      View toSetting = ViewBindings.findChildViewById(rootView, id);
      if (toSetting == null) {
        break missingId;
      }

      id = R.id.tv_set_launcher;
      TextView tvSetLauncher = ViewBindings.findChildViewById(rootView, id);
      if (tvSetLauncher == null) {
        break missingId;
      }

      id = R.id.wallpaper_album_off;
      View wallpaperAlbumOff = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperAlbumOff == null) {
        break missingId;
      }

      id = R.id.wallpaper_album_on;
      View wallpaperAlbumOn = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperAlbumOn == null) {
        break missingId;
      }

      // The root cast runs after every child was found, so a root that is not a FrameLayout shows
      // as ClassCastException even when all ids exist.
      return new LayoutFragmentLauncherSettingBinding((FrameLayout) rootView, copyCmd, infoNewsOff,
          infoNewsOn, mapPipIcon, mapPipOff, mapPipOn, mapPipPkg, mapPipTitle, mapPipToSetting,
          toNotificationSetting, toSetting, tvSetLauncher, wallpaperAlbumOff, wallpaperAlbumOn);
    }
    // Reached only by a break. getResourceName turns the id into its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
