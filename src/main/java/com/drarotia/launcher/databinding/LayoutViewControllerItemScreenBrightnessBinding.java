package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.controller.widgets.SlideView;

/**
 * Binding for the screen brightness item. The SlideView is the only child it holds.
 */
public final class LayoutViewControllerItemScreenBrightnessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SlideView slider;

  /**
   * Root first, then slider. The types differ, so a swap fails to compile.
   */
  public LayoutViewControllerItemScreenBrightnessBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlideView slider) {
    this.rootView = rootView;
    this.slider = slider;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
