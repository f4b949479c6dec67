/*
 * Binds the calendar-time 4x2 layout, which carries a permission view plus address, date and time
 * text. The static inflate() overloads create the views and funnel into bind(). bind() resolves
 * the four children and either returns a complete holder or throws, so no caller gets a partially
 * filled binding from it.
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
 * Binding for layout/layout_fragment_plugin_calendar_time4x2_two.xml. bind() looks up each child
 * by id and names the first missing one.
 */
public final class LayoutFragmentPluginCalendarTime4x2TwoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed only as View, so callers need a cast before using anything beyond View methods.
   */
  @NonNull
  public final View permission;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  public LayoutFragmentPluginCalendarTime4x2TwoBinding(@NonNull FrameLayout rootView,
      @NonNull View permission, @NonNull TextView tvAddress, @NonNull TextView tvDate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.permission = permission;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCalendarTime4x2TwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCalendarTime4x2TwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards keeps the return value as this
    // layout's own root; inflating attached would return the parent, which bind() cannot use.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_calendar_time4x2_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCalendarTime4x2TwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers descendants of rootView and skips rootView itself, so the root's own id
      // never satisfies a lookup.
      id = R.id.permission;
      View permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutFragmentPluginCalendarTime4x2TwoBinding((FrameLayout) rootView, permission,
          tvAddress, tvDate, tvTime);
    }
    // Reached only through a break. id is the first of permission, tv_address, tvDate and tvTime
    // that was missing, e.g. tv_address when both it and tvTime are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
