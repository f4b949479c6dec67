/*
 * Inflates a layout's children straight into a caller-supplied parent and binds six of them, using
 * that parent as the binding's root. Unlike a layout with its own root, it has no unattached
 * inflate overload. The only inflate requires a parent, attaches the children to it and then binds
 * the parent. bind checks the six IDs in field order and throws naming the first one missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_wallpaper_set.xml (a <merge> layout inflated into its parent view):
 * colorSetWrap, dark, light, lightSwitchImg, nightSwitchImg, setWallpaper.
 */
public final class LayoutWallpaperSetBinding implements ViewBinding {
  /**
   * Typed as View because the root is whatever container the children were inflated into, not a
   * view created by the layout.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final LinearLayout colorSetWrap;

  @NonNull
  public final View dark;

  @NonNull
  public final View light;

  @NonNull
  public final AppCompatImageView lightSwitchImg;

  @NonNull
  public final AppCompatImageView nightSwitchImg;

  @NonNull
  public final TextView setWallpaper;

  public LayoutWallpaperSetBinding(@NonNull View rootView, @NonNull LinearLayout colorSetWrap, @NonNull View dark, @NonNull View light, @NonNull AppCompatImageView lightSwitchImg, @NonNull AppCompatImageView nightSwitchImg, @NonNull TextView setWallpaper) {
    this.rootView = rootView;
    this.colorSetWrap = colorSetWrap;
    this.dark = dark;
    this.light = light;
    this.lightSwitchImg = lightSwitchImg;
    this.nightSwitchImg = nightSwitchImg;
    this.setWallpaper = setWallpaper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallpaperSetBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the children have no other place to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's top-level children become
    // children of parent.
    inflater.inflate(R.layout.layout_wallpaper_set, parent);
    // Lookups search all of parent's children, including any it held before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutWallpaperSetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Holds the current ID; for example, if color_set_wrap and dark resolve but light does not,
      // the exception names light.
      id = R.id.color_set_wrap;
      LinearLayout colorSetWrap = ViewBindings.findChildViewById(rootView, id);
      if (colorSetWrap == null) {
        break missingId;
      }

      id = R.id.dark;
      View dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      id = R.id.light;
      View light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.light_switch_img;
      AppCompatImageView lightSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (lightSwitchImg == null) {
        break missingId;
      }

      id = R.id.night_switch_img;
      AppCompatImageView nightSwitchImg = ViewBindings.findChildViewById(rootView, id);
      if (nightSwitchImg == null) {
        break missingId;
      }

      id = R.id.set_wallpaper;
      TextView setWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaper == null) {
        break missingId;
      }

      // No cast: the root is kept as the plain View that was passed in.
      return new LayoutWallpaperSetBinding(rootView, colorSetWrap, dark, light, lightSwitchImg, nightSwitchImg, setWallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
