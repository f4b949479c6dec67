/*
 * Wraps the plugin_calendar_movie4x2 layout. inflate builds the tree and passes its root to bind,
 * which resolves five children, four TextViews and an AssetImageView, into typed final fields. A
 * missing child, a wrong class at an id, or a root that is not a FrameLayout makes bind throw, so
 * every field is set and non-null.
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
 * Binding for layout/layout_fragment_plugin_calendar_movie4x2.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentPluginCalendarMovie4x2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final AssetImageView icon;

  /**
   * In this layout permission is a TextView, so a non-TextView at R.id.permission fails bind with
   * ClassCastException.
   */
  @NonNull
  public final TextView permission;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final TextView week;

  public LayoutFragmentPluginCalendarMovie4x2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView day, @NonNull AssetImageView icon, @NonNull TextView permission,
      @NonNull TextView temperature, @NonNull TextView week) {
    this.rootView = rootView;
    this.day = day;
    this.icon = icon;
    this.permission = permission;
    this.temperature = temperature;
    this.week = week;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCalendarMovie4x2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCalendarMovie4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout's own root for bind. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_calendar_movie4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCalendarMovie4x2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. If only week were
    // absent, four lookups pass and the message names week.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.icon;
      AssetImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      return new LayoutFragmentPluginCalendarMovie4x2Binding((FrameLayout) rootView, day, icon,
          permission, temperature, week);
    }
    // Reached only through a break, with id still set to the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
