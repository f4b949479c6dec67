/*
 * Holds direct references to the date, nongli and yi_desc text views and a separator view inside
 * one inflated calendar-time layout whose root is a ConstraintLayout. Callers either use one of
 * the two inflate methods, both of which end in bind(), or pass an already inflated root straight
 * to bind(). bind() resolves the four children in a fixed order and builds the object only when
 * all of them are found, so every field is set once and never changes.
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
 * Binding for layout/layout_fragment_plugin_calendar_time4x2_one.xml. bind() looks up each child
 * by id and names the first missing one.
 */
public final class LayoutFragmentPluginCalendarTime4x2OneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNongli;

  @NonNull
  public final TextView tvYiDesc;

  @NonNull
  public final View separatorView;

  public LayoutFragmentPluginCalendarTime4x2OneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDate, @NonNull TextView tvNongli, @NonNull TextView tvYiDesc,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvNongli = tvNongli;
    this.tvYiDesc = tvYiDesc;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCalendarTime4x2OneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCalendarTime4x2OneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater build the root's
    // LayoutParams from the parent without adding it. The add happens next, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_calendar_time4x2_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCalendarTime4x2OneBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break leaves it naming the first absent child.
    // For example, a layout lacking tv_nongli stops here with id set to R.id.tv_nongli, and the
    // tv_yi_desc lookup never runs.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_nongli;
      TextView tvNongli = ViewBindings.findChildViewById(rootView, id);
      if (tvNongli == null) {
        break missingId;
      }

      id = R.id.tv_yi_desc;
      TextView tvYiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvYiDesc == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of another type fails here with a
      // ClassCastException rather than the missing-view error.
      return new LayoutFragmentPluginCalendarTime4x2OneBinding((ConstraintLayout) rootView, tvDate,
          tvNongli, tvYiDesc, separatorView);
    }
    // Reached only by a break; the numeric id is turned into its resource name so the exception
    // message says which child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
