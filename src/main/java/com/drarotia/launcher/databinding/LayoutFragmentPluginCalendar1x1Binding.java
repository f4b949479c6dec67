/*
 * Binds the plugin calendar 1x1 layout: a ConstraintLayout root with two required text views, day
 * and week. inflate() builds the tree and calls bind(), which finds day, then week, and either
 * returns the binding or throws naming the first absent id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_calendar1x1.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentPluginCalendar1x1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * day and week are both TextView, so swapping them in the constructor call would compile and
   * bind each field to the other view.
   */
  @NonNull
  public final TextView day;

  @NonNull
  public final TextView week;

  public LayoutFragmentPluginCalendar1x1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView day, @NonNull TextView week) {
    this.rootView = rootView;
    this.day = day;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCalendar1x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCalendar1x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_calendar1x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCalendar1x1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both ids are missing, day is reported, because its lookup runs first and breaks before
      // week is searched.
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root is the last step that can fail.
      return new LayoutFragmentPluginCalendar1x1Binding((ConstraintLayout) rootView, day, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
