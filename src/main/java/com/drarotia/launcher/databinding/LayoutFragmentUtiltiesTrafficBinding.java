/*
 * Wraps the four text views of the traffic layout in final fields. inflate builds the tree and
 * passes its root to bind. bind finds each child by id and either returns a binding or throws a
 * NullPointerException naming the first id it could not find.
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
 * Binding for layout_fragment_utilties_traffic.xml (FrameLayout root): downSpeed, downSpeedUnit,
 * uploadSpeed, uploadSpeedUnit.
 */
public final class LayoutFragmentUtiltiesTrafficBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind, returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView downSpeed;

  @NonNull
  public final TextView downSpeedUnit;

  @NonNull
  public final TextView uploadSpeed;

  @NonNull
  public final TextView uploadSpeedUnit;

  public LayoutFragmentUtiltiesTrafficBinding(@NonNull FrameLayout rootView, @NonNull TextView downSpeed, @NonNull TextView downSpeedUnit, @NonNull TextView uploadSpeed, @NonNull TextView uploadSpeedUnit) {
    this.rootView = rootView;
    this.downSpeed = downSpeed;
    this.downSpeedUnit = downSpeedUnit;
    this.uploadSpeed = uploadSpeed;
    this.uploadSpeedUnit = uploadSpeedUnit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUtiltiesTrafficBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUtiltiesTrafficBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A non-null parent only supplies layout params here; the root joins it through addView, which
    // needs that parent to be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_utilties_traffic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUtiltiesTrafficBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the throw below, with id naming the view that was not
    // found. Lookups run in field order, so with two views missing only the first is reported.
    missingId: {
      id = R.id.down_speed;
      TextView downSpeed = ViewBindings.findChildViewById(rootView, id);
      if (downSpeed == null) {
        break missingId;
      }

      id = R.id.down_speed_unit;
      TextView downSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (downSpeedUnit == null) {
        break missingId;
      }

      id = R.id.upload_speed;
      TextView uploadSpeed = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeed == null) {
        break missingId;
      }

      id = R.id.upload_speed_unit;
      TextView uploadSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (uploadSpeedUnit == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast fails if the root is not a FrameLayout.
      return new LayoutFragmentUtiltiesTrafficBinding((FrameLayout) rootView, downSpeed, downSpeedUnit, uploadSpeed, uploadSpeedUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
