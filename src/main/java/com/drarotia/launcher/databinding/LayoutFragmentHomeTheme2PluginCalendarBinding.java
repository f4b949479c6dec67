/*
 * Gives typed access to the calendar plugin layout of home theme 2: a SingleCalendarView and three
 * DarkModeTextViews under a ConstraintLayout root. The three-argument inflate creates the tree
 * detached, attaches it only on request, and then calls bind. bind resolves the four ids in a
 * fixed order and builds the binding only when all are found. When one is absent, a
 * NullPointerException carries its resource name and nothing is returned.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.calendar.view.SingleCalendarView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme2_plugin_calendar.xml. bind() looks up each child
 * by id and names the first missing one.
 */
public final class LayoutFragmentHomeTheme2PluginCalendarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleCalendarView calendarView;

  @NonNull
  public final DarkModeTextView day;

  @NonNull
  public final DarkModeTextView nongli;

  @NonNull
  public final DarkModeTextView week;

  public LayoutFragmentHomeTheme2PluginCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingleCalendarView calendarView, @NonNull DarkModeTextView day,
      @NonNull DarkModeTextView nongli, @NonNull DarkModeTextView week) {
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
  public static LayoutFragmentHomeTheme2PluginCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without
    // parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme2PluginCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_home_theme2_plugin_calendar, parent, false);
    // addView runs before bind, so if a child is then found absent, the exception is thrown after
    // the root is already inside parent. attachToParent true with a null parent throws
    // NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme2PluginCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar_view;
      // findChildViewById is generic, so its result is cast to SingleCalendarView on assignment. A
      // view of another class under calendar_view throws ClassCastException instead of taking the
      // null path.
      SingleCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.day;
      DarkModeTextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.nongli;
      DarkModeTextView nongli = ViewBindings.findChildViewById(rootView, id);
      if (nongli == null) {
        break missingId;
      }

      id = R.id.week;
      DarkModeTextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all four lookups succeed, so an absent child
      // is reported before a wrong root class would be.
      return new LayoutFragmentHomeTheme2PluginCalendarBinding((ConstraintLayout) rootView,
          calendarView, day, nongli, week);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
