package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AssetDarkImageView;
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_portrait_theme1_plugin_weather.xml (RelativeLayout root): badgeImage,
 * container, iconImage, ivLocation, location, temperature, time.
 */
public final class LayoutPortraitTheme1PluginWeatherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final DarkModeImageView badgeImage;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AssetDarkImageView iconImage;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final DarkModeTextView location;

  @NonNull
  public final DarkModeTextView temperature;

  @NonNull
  public final DarkModeTextView time;

  public LayoutPortraitTheme1PluginWeatherBinding(@NonNull RelativeLayout root, @NonNull DarkModeImageView badgeImage, @NonNull LinearLayout container, @NonNull AssetDarkImageView iconImage, @NonNull AppCompatImageView ivLocation, @NonNull DarkModeTextView location, @NonNull DarkModeTextView temperature, @NonNull DarkModeTextView time) {
    this.root = root;
    this.badgeImage = badgeImage;
    this.container = container;
    this.iconImage = iconImage;
    this.ivLocation = ivLocation;
    this.location = location;
    this.temperature = temperature;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPortraitTheme1PluginWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPortraitTheme1PluginWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_portrait_theme1_plugin_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPortraitTheme1PluginWeatherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_image;
      DarkModeImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AssetDarkImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_location;
      AppCompatImageView ivLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.location;
      DarkModeTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.temperature;
      DarkModeTextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.time;
      DarkModeTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new LayoutPortraitTheme1PluginWeatherBinding((RelativeLayout) rootView, badgeImage, container, iconImage, ivLocation, location, temperature, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
