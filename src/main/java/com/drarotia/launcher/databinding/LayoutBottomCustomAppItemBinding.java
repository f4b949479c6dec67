package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a RelativeLayout and the label is a plain TextView. Code written for
 * LayoutCustomAppItemBinding's AppCompatTextView label cannot take this one directly.
 */
public final class LayoutBottomCustomAppItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView labelText;

  public LayoutBottomCustomAppItemBinding(@NonNull RelativeLayout rootLayout,
      @NonNull AppCompatImageView iconImage, @NonNull TextView labelText) {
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
