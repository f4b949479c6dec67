package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AssetImageView;
import com.drarotia.launcherv4.R;

/**
 * Holds final references to this 1x1 weather card's views. Its root is a RelativeLayout, not a
 * ConstraintLayout.
 */
public final class LayoutFragmentPluginWeather1x1TwoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AssetImageView backgroundImageView;

  @NonNull
  public final AppCompatImageView iconImageView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView temperatureTextView;

  @NonNull
  public final RelativeLayout weatherLayout;

  @NonNull
  public final TextView weatherTextView;

  public LayoutFragmentPluginWeather1x1TwoBinding(@NonNull RelativeLayout rootView, @NonNull AssetImageView backgroundImageView, @NonNull AppCompatImageView iconImageView, @NonNull RelativeLayout rootLayout, @NonNull TextView temperatureTextView, @NonNull RelativeLayout weatherLayout, @NonNull TextView weatherTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.iconImageView = iconImageView;
    this.rootLayout = rootLayout;
    this.temperatureTextView = temperatureTextView;
    this.weatherLayout = weatherLayout;
    this.weatherTextView = weatherTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginWeather1x1TwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginWeather1x1TwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_weather1x1_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginWeather1x1TwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_image_view;
      AssetImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.temperature_text_view;
      TextView temperatureTextView = ViewBindings.findChildViewById(rootView, id);
      if (temperatureTextView == null) {
        break missingId;
      }

      id = R.id.weather_layout;
      RelativeLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
      if (weatherLayout == null) {
        break missingId;
      }

      id = R.id.weather_text_view;
      TextView weatherTextView = ViewBindings.findChildViewById(rootView, id);
      if (weatherTextView == null) {
        break missingId;
      }

      return new LayoutFragmentPluginWeather1x1TwoBinding((RelativeLayout) rootView, backgroundImageView, iconImageView, rootLayout, temperatureTextView, weatherLayout, weatherTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
