package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * The label is an AppCompatTextView, unlike the plain TextView in
 * LayoutBottomCustomAppItemBinding, so the two bindings are not interchangeable.
 */
public final class LayoutCustomAppItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  public LayoutCustomAppItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView labelText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
