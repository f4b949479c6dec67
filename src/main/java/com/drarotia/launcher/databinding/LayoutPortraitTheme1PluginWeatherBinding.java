/*
 * Gives typed access to the seven named children of a RelativeLayout-rooted weather layout. These
 * are a badge image, a LinearLayout container, an AssetDarkImageView icon, an image for the
 * location pin, and three DarkModeTextView fields for location, temperature and time. Either
 * inflate overload creates the tree and forwards its root to bind, and bind can also wrap a tree
 * inflated elsewhere. All seven views are required: bind throws a NullPointerException naming the
 * first one it cannot find, and the binding is built only after every lookup succeeds.
 */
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
 * llWeather, icon, ivLocation, location, temperature, time.
 */
public final class LayoutPortraitTheme1PluginWeatherBinding implements ViewBinding {
  /**
   * Public, and identical to the view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final DarkModeImageView badgeImage;

  /**
   * Bound as a LinearLayout, so the view with id ll_weather must be one, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final AssetDarkImageView icon;

  @NonNull
  public final AppCompatImageView ivLocation;

  @NonNull
  public final DarkModeTextView location;

  @NonNull
  public final DarkModeTextView temperature;

  @NonNull
  public final DarkModeTextView time;

  public LayoutPortraitTheme1PluginWeatherBinding(@NonNull RelativeLayout root, @NonNull DarkModeImageView badgeImage, @NonNull LinearLayout llWeather, @NonNull AssetDarkImageView icon, @NonNull AppCompatImageView ivLocation, @NonNull DarkModeTextView location, @NonNull DarkModeTextView temperature, @NonNull DarkModeTextView time) {
    this.root = root;
    this.badgeImage = badgeImage;
    this.llWeather = llWeather;
    this.icon = icon;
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
    // Delegates with no parent and no attach, so the inflater builds no layout params from the
    // root's XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPortraitTheme1PluginWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false yields layout params typed for that parent, yet returns
    // the new root rather than the parent.
    View root = inflater.inflate(R.layout.layout_portrait_theme1_plugin_weather, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPortraitTheme1PluginWeatherBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order, and id always holds the one being tried, so a
    // break reports it. With badge_image, ll_weather and icon present but iv_location absent, the
    // fourth lookup breaks and the message names iv_location; location, temperature and time are
    // never searched.
    missingId: {
      id = R.id.badge_image;
      DarkModeImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.icon;
      AssetDarkImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      // time is looked up last, so its absence is reported only after the other six were found.
      id = R.id.time;
      DarkModeTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise ClassCastException is thrown.
      return new LayoutPortraitTheme1PluginWeatherBinding((RelativeLayout) rootView, badgeImage, llWeather, icon, ivLocation, location, temperature, time);
    }
    // Runs only after a break, and resolves the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
