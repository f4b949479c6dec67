package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.navigator.widgets.VerticalSlideView;

/**
 * Binding for the navigator volume item: a vertical slider between down and up icons, plus a value
 * text.
 */
public final class LayoutViewNavigatorItemScreenVolumeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconDown;

  @NonNull
  public final AppCompatImageView iconUp;

  @NonNull
  public final VerticalSlideView slider;

  @NonNull
  public final TextView value;

  /**
   * Order is slider, iconDown, iconUp, value. The two icons share a type, so swapping them
   * compiles but puts each icon in the other's field.
   */
  public LayoutViewNavigatorItemScreenVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalSlideView slider, @NonNull AppCompatImageView iconDown,
      @NonNull AppCompatImageView iconUp, @NonNull TextView value) {
    this.rootView = rootView;
    this.iconDown = iconDown;
    this.slider = slider;
    this.iconUp = iconUp;
    this.value = value;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
