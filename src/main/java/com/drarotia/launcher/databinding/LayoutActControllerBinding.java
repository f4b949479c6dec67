package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root FrameLayout is the only view this binding references, and getRoot returns it.
 */
public final class LayoutActControllerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  public LayoutActControllerBinding(@NonNull FrameLayout rootLayout) {
    this.rootLayout = rootLayout;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootLayout;
  }
}
