/*
 * Wraps the normal calendar layout, keeping typed handles to its day, hour, week and year text
 * views plus a separator view under a ConstraintLayout root. The one-argument inflate forwards to
 * the three-argument form with no parent, which inflates, optionally attaches, and hands the root
 * to bind(). bind() is the single place where children are located; its checks run day, hour,
 * week, year, then separator_view, and they stop at the first absent one.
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
 * Binding for layout/layout_fragment_plugin_calender_normal.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentPluginCalenderNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView week;

  @NonNull
  public final TextView year;

  @NonNull
  public final View separatorView;

  public LayoutFragmentPluginCalenderNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView day, @NonNull TextView hour, @NonNull TextView week, @NonNull TextView year,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.week = week;
    this.year = year;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's own layout attributes into LayoutParams;
   * the caller must supply them when adding the view elsewhere.
   */
  @NonNull
  public static LayoutFragmentPluginCalenderNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCalenderNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_calender_normal, parent, false);
    // The inflation step itself never attaches, so attachToParent true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCalenderNormalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so the shared id variable always names the view
    // that was not found when control breaks out of the block.
    missingId: {
      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.week;
      TextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Only reached when all five lookups returned non-null views, so no field of the new binding
      // is null.
      return new LayoutFragmentPluginCalenderNormalBinding((ConstraintLayout) rootView, day, hour,
          week, year, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as a NullPointerException whose message ends with the resource
    // name. For example, the message names week when day and hour were found but week was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
