/*
 * Wraps the theme-4 home weather plugin layout. inflate builds the tree and passes its root to
 * bind, which resolves six children into typed final fields: four TextViews, an AssetImageView and
 * a plain View at permission. A missing child, a wrong class at an id, or a root that is not a
 * FrameLayout makes bind throw, so no partly bound layout exists.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AssetImageView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme4_plugin_weather.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentHomeTheme4PluginWeatherBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final AssetImageView icon;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView maxMin;

  /**
   * Typed as View, so the layout may put any view class at R.id.permission without bind failing.
   */
  @NonNull
  public final View permission;

  @NonNull
  public final TextView temperature;

  public LayoutFragmentHomeTheme4PluginWeatherBinding(@NonNull FrameLayout rootView,
      @NonNull TextView current, @NonNull AssetImageView icon, @NonNull TextView location,
      @NonNull TextView maxMin, @NonNull View permission, @NonNull TextView temperature) {
    this.rootView = rootView;
    this.current = current;
    this.icon = icon;
    this.location = location;
    this.maxMin = maxMin;
    this.permission = permission;
    this.temperature = temperature;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme4PluginWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes from the XML are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme4PluginWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's own root for bind. attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_fragment_home_theme4_plugin_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme4PluginWeatherBinding bind(@NonNull View rootView) {
    int id;
    // id changes before every lookup, so a break leaves it on the missing view. If max_min and
    // temperature were both absent, three lookups pass and the message names max_min only.
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.icon;
      // AssetImageView is required: any other class at R.id.icon throws ClassCastException on this
      // assignment.
      AssetImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.max_min;
      TextView maxMin = ViewBindings.findChildViewById(rootView, id);
      if (maxMin == null) {
        break missingId;
      }

      id = R.id.permission;
      View permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      return new LayoutFragmentHomeTheme4PluginWeatherBinding((FrameLayout) rootView, current, icon,
          location, maxMin, permission, temperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
