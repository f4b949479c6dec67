package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a theme price block: label, price, original price and discount inside a container.
 */
public final class LayoutThemePriceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView originalPrice;

  @NonNull
  public final AppCompatTextView price;

  /**
   * Parameters are in a different order from the fields, with discount before container. The four
   * texts share a type, so swapping any two compiles without error.
   */
  public LayoutThemePriceBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView discount, @NonNull LinearLayout container,
      @NonNull AppCompatTextView label, @NonNull AppCompatTextView originalPrice,
      @NonNull AppCompatTextView price) {
    this.rootView = rootView;
    this.container = container;
    this.discount = discount;
    this.label = label;
    this.originalPrice = originalPrice;
    this.price = price;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
