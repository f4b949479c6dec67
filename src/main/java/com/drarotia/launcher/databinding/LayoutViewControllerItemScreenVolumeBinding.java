package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.controller.widgets.SlideView;

/**
 * Binding for the volume item in the controller panel: icon, slider and value text.
 */
public final class LayoutViewControllerItemScreenVolumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final SlideView slider;

  @NonNull
  public final TextView value;

  /**
   * Slider comes before icon here, unlike the field order. All four types differ, so a wrong order
   * fails to compile.
   */
  public LayoutViewControllerItemScreenVolumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideView slider, @NonNull AppCompatImageView icon, @NonNull TextView value) {
    this.rootView = rootView;
    this.icon = icon;
    this.slider = slider;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
