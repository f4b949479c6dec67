/*
 * Binds the plugin calendar 4x2 layout: a ConstraintLayout root holding a SingleCalendarView and
 * three text views, day, nongli and week. inflate() creates the tree and hands it to bind().
 * bind() looks up calendar_view, day, nongli and week in order and throws on the first absent one;
 * otherwise the constructor keeps all four in final fields.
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
import com.drarotia.launcher.main.widgets.calendar.view.SingleCalendarView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_calendar4x2.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentPluginCalendar4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * SingleCalendarView comes from the project's calendar widget package; the calendar_view id must
   * be that class for the typed lookup to succeed.
   */
  @NonNull
  public final SingleCalendarView calendarView;

  @NonNull
  public final TextView day;

  /**
   * nongli sits between day and week in both lookup and constructor order; the three TextView
   * parameters could be swapped without a compile error.
   */
  @NonNull
  public final TextView nongli;

  @NonNull
  public final TextView week;

  public LayoutFragmentPluginCalendar4x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SingleCalendarView calendarView, @NonNull TextView day, @NonNull TextView nongli,
      @NonNull TextView week) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.day = day;
    this.nongli = nongli;
    this.week = week;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCalendar4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCalendar4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_calendar4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCalendar4x2Binding bind(@NonNull View rootView) {
    // Example: with only week missing, the first three lookups succeed, id becomes week, the
    // search returns null and the message names week.
    int id;
    missingId: {
      id = R.id.calendar_view;
      SingleCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.nongli;
      TextView nongli = ViewBindings.findChildViewById(rootView, id);
      if (nongli == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; this cast is the last step that can fail.
      return new LayoutFragmentPluginCalendar4x2Binding((ConstraintLayout) rootView, calendarView,
          day, nongli, week);
    }
    // Reached only by a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
