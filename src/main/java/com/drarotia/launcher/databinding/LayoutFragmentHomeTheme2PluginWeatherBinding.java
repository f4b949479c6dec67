/*
 * Gives typed access to the twelve child views of the home theme 2 weather plugin layout under a
 * FrameLayout root. These are text views for readings and place, an icon, views for a
 * network-exception state, a permission label and an inner ConstraintLayout. Either inflate
 * overload creates the tree and passes it to bind. bind finds each id in a fixed order and builds
 * the binding only if all are present. The first absent id is reported in a NullPointerException,
 * and no partial binding is returned.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AssetImageView;
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme2_plugin_weather.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentHomeTheme2PluginWeatherBinding implements ViewBinding {
  /**
   * Outer root of the layout. content_layout is a separate ConstraintLayout found below it, not
   * the root itself.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final AssetImageView icon;

  @NonNull
  public final TextView iconTip;

  @NonNull
  public final DarkModeImageView imNetExc;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView maxMin;

  /**
   * current, iconTip, location and maxMin are plain TextView, while netException, permission and
   * temperature are DarkModeTextView. Each declared class must fit the XML element, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout netExcLy;

  @NonNull
  public final DarkModeTextView netException;

  @NonNull
  public final DarkModeTextView permission;

  @NonNull
  public final DarkModeTextView temperature;

  @NonNull
  public final AppCompatImageView today;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Thirteen positional arguments, with adjacent ones of the same type such as location and
   * maxMin, or netException, permission and temperature. Swapping them compiles but binds the
   * wrong views.
   */
  public LayoutFragmentHomeTheme2PluginWeatherBinding(@NonNull FrameLayout rootView,
      @NonNull TextView current, @NonNull AssetImageView icon, @NonNull TextView iconTip,
      @NonNull DarkModeImageView imNetExc, @NonNull TextView location, @NonNull TextView maxMin,
      @NonNull RelativeLayout netExcLy, @NonNull DarkModeTextView netException,
      @NonNull DarkModeTextView permission, @NonNull DarkModeTextView temperature,
      @NonNull AppCompatImageView today, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.current = current;
    this.icon = icon;
    this.iconTip = iconTip;
    this.imNetExc = imNetExc;
    this.location = location;
    this.maxMin = maxMin;
    this.netExcLy = netExcLy;
    this.netException = netException;
    this.permission = permission;
    this.temperature = temperature;
    this.today = today;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme2PluginWeatherBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root detached, with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme2PluginWeatherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent affects only layout parameters until the optional addView
    // below. attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.layout_fragment_home_theme2_plugin_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme2PluginWeatherBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id is reported. If both icon_tip and temperature are absent, the
    // break happens at icon_tip, so only icon_tip is named.
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.icon;
      AssetImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_tip;
      TextView iconTip = ViewBindings.findChildViewById(rootView, id);
      if (iconTip == null) {
        break missingId;
      }

      // The ids imNetExc and netExcLy are already camel case, so the fields keep those names
      // unchanged. Snake-case ids such as max_min and net_exception become maxMin and
      // netException.
      id = R.id.imNetExc;
      DarkModeImageView imNetExc = ViewBindings.findChildViewById(rootView, id);
      if (imNetExc == null) {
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

      id = R.id.netExcLy;
      RelativeLayout netExcLy = ViewBindings.findChildViewById(rootView, id);
      if (netExcLy == null) {
        break missingId;
      }

      id = R.id.net_exception;
      DarkModeTextView netException = ViewBindings.findChildViewById(rootView, id);
      if (netException == null) {
        break missingId;
      }

      id = R.id.permission;
      DarkModeTextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.temperature;
      DarkModeTextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.today;
      AppCompatImageView today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all twelve lookups, so an absent child is reported before
      // a wrong root class would be.
      return new LayoutFragmentHomeTheme2PluginWeatherBinding((FrameLayout) rootView, current, icon,
          iconTip, imNetExc, location, maxMin, netExcLy, netException, permission, temperature,
          today, contentLayout);
    }
    // Builds the message from the id the block broke out on, which is the first lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
