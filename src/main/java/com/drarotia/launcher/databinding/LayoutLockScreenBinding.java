/*
 * Binds the date, lunar and time text views of a merge layout to the container they are inflated
 * into. Since a merge layout has no root, inflate requires a parent, inflates into it and binds
 * the parent, which getRoot then returns.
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
 * Binding for layout_lock_screen.xml (a <merge> layout inflated into its parent view): tvDate,
 * tvLunar, tvTime.
 */
public final class LayoutLockScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvTime;

  public LayoutLockScreenBinding(@NonNull View rootView, @NonNull TextView tvDate, @NonNull TextView tvLunar, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvLunar = tvLunar;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout needs a container to inflate into, so null is refused up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged text views straight to parent.
    inflater.inflate(R.layout.layout_lock_screen, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutLockScreenBinding bind(@NonNull View rootView) {
    int id;
    // Looks up tvDate, tvLunar and tvTime in order; the first absent one stops binding.
    missingId: {
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvLunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is stored without a cast because it is the caller's own container.
      return new LayoutLockScreenBinding(rootView, tvDate, tvLunar, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
