/*
 * Gives typed access to the drive-mile and endurance-mile text views of the car mileage 4x2
 * layout, whose root is a ConstraintLayout. Both inflate methods end in bind(). bind() looks up
 * drive_mile and then endurance_mile, builds the binding only when both exist, and otherwise
 * throws for the first one not found.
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
 * Binding for layout/layout_fragment_plugin_car_drive_mile4x2.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentPluginCarDriveMile4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView driveMile;

  @NonNull
  public final TextView enduranceMile;

  public LayoutFragmentPluginCarDriveMile4x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView driveMile, @NonNull TextView enduranceMile) {
    this.rootView = rootView;
    this.driveMile = driveMile;
    this.enduranceMile = enduranceMile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCarDriveMile4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCarDriveMile4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added to parent below, so a true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_car_drive_mile4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCarDriveMile4x2Binding bind(@NonNull View rootView) {
    int id;
    // If drive_mile is absent the block exits at once and endurance_mile is never searched, so the
    // error names only drive_mile.
    missingId: {
      id = R.id.drive_mile;
      TextView driveMile = ViewBindings.findChildViewById(rootView, id);
      if (driveMile == null) {
        break missingId;
      }

      id = R.id.endurance_mile;
      TextView enduranceMile = ViewBindings.findChildViewById(rootView, id);
      if (enduranceMile == null) {
        break missingId;
      }

      return new LayoutFragmentPluginCarDriveMile4x2Binding((ConstraintLayout) rootView, driveMile,
          enduranceMile);
    }
    // getResourceName turns the numeric id left in id into its readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
