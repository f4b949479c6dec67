/*
 * Binds the date, hour and minute text views of a lock-screen layout whose children are inflated
 * directly into a caller's container. inflate attaches them to parent and binds against parent, so
 * getRoot returns that container. bind works on any view that contains all three IDs and throws if
 * one is missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for theme2_layout_lock_screen.xml (a <merge> layout inflated into its parent view):
 * calenderDate, timeH, timeM.
 */
public final class Theme2LayoutLockScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView calenderDate;

  @NonNull
  public final TextView timeH;

  @NonNull
  public final TextView timeM;

  public Theme2LayoutLockScreenBinding(@NonNull View rootView, @NonNull TextView calenderDate, @NonNull TextView timeH, @NonNull TextView timeM) {
    this.rootView = rootView;
    this.calenderDate = calenderDate;
    this.timeH = timeH;
    this.timeM = timeM;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static Theme2LayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Required because the children have no root of their own to inflate into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching during inflation is what places the children under parent, which is why parent is
    // passed to bind as the root.
    inflater.inflate(R.layout.theme2_layout_lock_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static Theme2LayoutLockScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order calender_date, time_h, time_m, and the first ID not found stays in
    // id for the exception. A layout missing both time_h and time_m reports only time_h.
    missingId: {
      id = R.id.calender_date;
      TextView calenderDate = ViewBindings.findChildViewById(rootView, id);
      if (calenderDate == null) {
        break missingId;
      }

      id = R.id.time_h;
      TextView timeH = ViewBindings.findChildViewById(rootView, id);
      if (timeH == null) {
        break missingId;
      }

      id = R.id.time_m;
      TextView timeM = ViewBindings.findChildViewById(rootView, id);
      if (timeM == null) {
        break missingId;
      }

      return new Theme2LayoutLockScreenBinding(rootView, calenderDate, timeH, timeM);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
