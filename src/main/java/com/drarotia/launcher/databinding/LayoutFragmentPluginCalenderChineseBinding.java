/*
 * Holds the views of the Chinese calendar layout: four TextViews and the topLy FrameLayout.
 * Control runs from inflate() to bind() to the constructor. bind() checks no_data, nongli, top_ly,
 * year and yi_tip in that order, and the constructor just stores what bind() found. The root is
 * kept in a public final field and is also returned by getRoot().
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
 * Binding for layout/layout_fragment_plugin_calender_chinese.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentPluginCalenderChineseBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TextView nongli;

  /**
   * Held as FrameLayout, so the view under top_ly in the XML must be a FrameLayout, or the lookup
   * below fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout topLy;

  @NonNull
  public final TextView year;

  @NonNull
  public final TextView yiTip;

  public LayoutFragmentPluginCalenderChineseBinding(@NonNull FrameLayout rootView,
      @NonNull TextView noData, @NonNull TextView nongli, @NonNull FrameLayout topLy,
      @NonNull TextView year, @NonNull TextView yiTip) {
    this.rootView = rootView;
    this.noData = noData;
    this.nongli = nongli;
    this.topLy = topLy;
    this.year = year;
    this.yiTip = yiTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCalenderChineseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCalenderChineseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it generate layout params for the root
    // without the parent being changed yet.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_calender_chinese, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCalenderChineseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // no_data is checked first, so when it is missing the error names no_data even if year and
      // yi_tip are missing too.
      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.nongli;
      TextView nongli = ViewBindings.findChildViewById(rootView, id);
      if (nongli == null) {
        break missingId;
      }

      id = R.id.top_ly;
      FrameLayout topLy = ViewBindings.findChildViewById(rootView, id);
      if (topLy == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.yi_tip;
      TextView yiTip = ViewBindings.findChildViewById(rootView, id);
      if (yiTip == null) {
        break missingId;
      }

      return new LayoutFragmentPluginCalenderChineseBinding((FrameLayout) rootView, noData, nongli,
          topLy, year, yiTip);
    }
    // Only the break path arrives here; the successful path has already returned the holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
