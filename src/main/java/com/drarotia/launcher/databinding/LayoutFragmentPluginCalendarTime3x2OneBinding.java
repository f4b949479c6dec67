/*
 * Gives typed access to the four children of the calendar-time 3x2 layout. Either inflate overload
 * expands the XML and passes the new root to bind(), which resolves day, nongli, timeLy and week
 * and only then calls the constructor. As a result, every instance returned by inflate() or bind()
 * holds non-null references. The fields are final and set once, and the holder never re-queries
 * the tree if children are later removed or replaced.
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
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_calendar_time3x2_one.xml. bind() looks up each child
 * by id and names the first missing one.
 */
public final class LayoutFragmentPluginCalendarTime3x2OneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView nongli;

  @NonNull
  public final FrameLayout timeLy;

  @NonNull
  public final TextView week;

  public LayoutFragmentPluginCalendarTime3x2OneBinding(@NonNull FrameLayout rootView,
      @NonNull TextView day, @NonNull TextView nongli, @NonNull FrameLayout timeLy,
      @NonNull TextView week) {
    this.rootView = rootView;
    this.day = day;
    this.nongli = nongli;
    this.timeLy = timeLy;
    this.week = week;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCalendarTime3x2OneBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and a false attach flag mean the root is created detached, with no parent from
    // which its layout_ attributes could produce layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCalendarTime3x2OneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params and
    // attaching is done below. A true attachToParent with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_calendar_time3x2_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCalendarTime3x2OneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.nongli;
      TextView nongli = ViewBindings.findChildViewById(rootView, id);
      // If both nongli and week were absent, the block exits here with id still R.id.nongli, so
      // only nongli is named.
      if (nongli == null) {
        break missingId;
      }

      id = R.id.time_ly;
      FrameLayout timeLy = ViewBindings.findChildViewById(rootView, id);
      if (timeLy == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; any other root type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new LayoutFragmentPluginCalendarTime3x2OneBinding((FrameLayout) rootView, day, nongli,
          timeLy, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
