/*
 * Binds the electricity- and fuel-consumption 4x2 layout, exposing its elec_con and fuel_con
 * AppCompatTextViews and a separator view beneath a ConstraintLayout root. inflate() creates the
 * view tree and passes it to bind(), and bind() may also be called on a tree inflated elsewhere.
 * bind() resolves the three ids in order and throws at the first gap, so every returned binding
 * has all three children.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_car_elec_fuel_con_phm4x2.xml. bind() looks up each
 * child by id and names the first missing one.
 */
public final class LayoutFragmentPluginCarElecFuelConPhm4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView elecCon;

  @NonNull
  public final AppCompatTextView fuelCon;

  @NonNull
  public final View separatorView;

  public LayoutFragmentPluginCarElecFuelConPhm4x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView elecCon, @NonNull AppCompatTextView fuelCon,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.elecCon = elecCon;
    this.fuelCon = fuelCon;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCarElecFuelConPhm4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCarElecFuelConPhm4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build LayoutParams; adding the root to parent is a
    // separate step and happens only when asked.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_car_elec_fuel_con_phm4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCarElecFuelConPhm4x2Binding bind(@NonNull View rootView) {
    int id;
    // The shared id variable is updated before each search, so the error path after the block
    // knows which lookup failed.
    missingId: {
      id = R.id.elec_con;
      AppCompatTextView elecCon = ViewBindings.findChildViewById(rootView, id);
      if (elecCon == null) {
        break missingId;
      }

      id = R.id.fuel_con;
      AppCompatTextView fuelCon = ViewBindings.findChildViewById(rootView, id);
      if (fuelCon == null) {
        break missingId;
      }

      id = R.id.separator_view;
      // The separator is typed as a plain View, so any view class with this id satisfies the
      // lookup.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; another type throws a
      // ClassCastException here.
      return new LayoutFragmentPluginCarElecFuelConPhm4x2Binding((ConstraintLayout) rootView,
          elecCon, fuelCon, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
