package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.calendar.view.SingleCalendarView;

/**
 * Binding for the 4x2 calendar plugin, holding a SingleCalendarView and three TextViews.
 */
public final class LayoutFragmentPluginCalendar4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SingleCalendarView calendarView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  /**
   * The three TextViews are positional. First, second and third follow parameter order, not
   * anything stored in the views themselves.
   */
  public LayoutFragmentPluginCalendar4x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SingleCalendarView calendarView, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView, @NonNull TextView thirdTextView) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
