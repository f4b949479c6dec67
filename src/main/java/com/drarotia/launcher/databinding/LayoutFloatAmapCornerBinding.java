package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the float Amap corner layout: a ConstraintLayout root holding one icon image. Both
 * references are final and set once.
 */
public final class LayoutFloatAmapCornerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  public LayoutFloatAmapCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
