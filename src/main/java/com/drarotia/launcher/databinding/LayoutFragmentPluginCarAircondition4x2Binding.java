/*
 * Binds the car air-conditioning 4x2 layout under a ConstraintLayout root. It gives code direct
 * access to the power-state, temperature and wind image views, the temperature and wind-level text
 * views, a separator and a further text view. Creation always flows through bind(), either
 * directly on a supplied root or at the end of inflate(), which inflates without attaching and
 * adds the root itself on request. bind() checks eleven ids in declaration order and either
 * returns a fully populated binding or throws, so a returned object never carries a null child.
 * All fields are final and public, so callers read views straight from the binding after creation.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_car_aircondition4x2.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentPluginCarAircondition4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAcPowerState;

  @NonNull
  public final AppCompatImageView ivTemperatureLeft;

  @NonNull
  public final AppCompatImageView ivTemperatureRight;

  @NonNull
  public final AppCompatImageView ivWind;

  @NonNull
  public final AppCompatImageView ivWindLevelLeft;

  @NonNull
  public final AppCompatImageView ivWindLevelRight;

  @NonNull
  public final AppCompatTextView tvTemperature;

  /**
   * Declared as a plain TextView, unlike its AppCompatTextView siblings, so only TextView methods
   * are available on it without a cast.
   */
  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final AppCompatTextView tvWindLevel;

  @NonNull
  public final View separatorView;

  /**
   * Looked up last in bind(), so its absence is reported only when every other child exists.
   */
  @NonNull
  public final AppCompatTextView textView3;

  /**
   * Stores the given views as they are, without checks; bind() is the path that guarantees none is
   * null.
   */
  public LayoutFragmentPluginCarAircondition4x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAcPowerState, @NonNull AppCompatImageView ivTemperatureLeft,
      @NonNull AppCompatImageView ivTemperatureRight, @NonNull AppCompatImageView ivWind,
      @NonNull AppCompatImageView ivWindLevelLeft, @NonNull AppCompatImageView ivWindLevelRight,
      @NonNull AppCompatTextView tvTemperature, @NonNull TextView tvTemperatureUnit,
      @NonNull AppCompatTextView tvWindLevel, @NonNull View separatorView,
      @NonNull AppCompatTextView textView3) {
    this.rootView = rootView;
    this.ivAcPowerState = ivAcPowerState;
    this.ivTemperatureLeft = ivTemperatureLeft;
    this.ivTemperatureRight = ivTemperatureRight;
    this.ivWind = ivWind;
    this.ivWindLevelLeft = ivWindLevelLeft;
    this.ivWindLevelRight = ivWindLevelRight;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvWindLevel = tvWindLevel;
    this.separatorView = separatorView;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCarAircondition4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCarAircondition4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only to resolve layout params. Attachment is handled by the
    // explicit addView below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_car_aircondition4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCarAircondition4x2Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to the error path,
    // with id still naming the view it was looking for.
    missingId: {
      id = R.id.iv_ac_power_state;
      AppCompatImageView ivAcPowerState = ViewBindings.findChildViewById(rootView, id);
      if (ivAcPowerState == null) {
        break missingId;
      }

      id = R.id.iv_temperature_left;
      AppCompatImageView ivTemperatureLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureLeft == null) {
        break missingId;
      }

      id = R.id.iv_temperature_right;
      AppCompatImageView ivTemperatureRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTemperatureRight == null) {
        break missingId;
      }

      id = R.id.iv_wind;
      AppCompatImageView ivWind = ViewBindings.findChildViewById(rootView, id);
      if (ivWind == null) {
        break missingId;
      }

      id = R.id.iv_wind_level_left;
      AppCompatImageView ivWindLevelLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivWindLevelLeft == null) {
        break missingId;
      }

      id = R.id.iv_wind_level_right;
      AppCompatImageView ivWindLevelRight = ViewBindings.findChildViewById(rootView, id);
      if (ivWindLevelRight == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      AppCompatTextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      // The lookup result takes the variable's type, so a view with this id that is not a TextView
      // fails with a ClassCastException at this assignment.
      TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_wind_level;
      AppCompatTextView tvWindLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvWindLevel == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.text_view3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type surfaces here as a ClassCastException.
      return new LayoutFragmentPluginCarAircondition4x2Binding((ConstraintLayout) rootView,
          ivAcPowerState, ivTemperatureLeft, ivTemperatureRight, ivWind, ivWindLevelLeft,
          ivWindLevelRight, tvTemperature, tvTemperatureUnit, tvWindLevel, separatorView,
          textView3);
    }
    // For example, if iv_wind exists but iv_wind_level_left does not, id still holds
    // R.id.iv_wind_level_left and the message carries that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
