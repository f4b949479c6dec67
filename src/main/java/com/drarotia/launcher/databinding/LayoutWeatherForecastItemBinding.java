/*
 * Inflates or wraps a layout with a FrameLayout root and binds no children. The root is held
 * privately and is reachable only through getRoot.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_weather_forecast_item.xml.
 */
public final class LayoutWeatherForecastItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public LayoutWeatherForecastItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherForecastItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWeatherForecastItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only shapes the layout params; attaching happens through addView, which needs parent
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_weather_forecast_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherForecastItemBinding bind(@NonNull View rootView) {
    // Rejects null before the cast, which would otherwise accept it and leave the binding without
    // a root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutWeatherForecastItemBinding((FrameLayout) rootView);
  }
}
