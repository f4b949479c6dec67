/*
 * Inflates or wraps a price layout with a FrameLayout root and binds six descendants. Four are
 * AppCompatTextViews, one is an AppCompatImageView, and one is held only as a plain View. bind
 * looks them up in field order and builds the binding when all six are found. A missing one stops
 * the sequence and is reported by resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_theme_price.xml (FrameLayout root): discount, icon, llPrice, originPrice,
 * price, time.
 */
public final class LayoutThemePriceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed as View, so bind checks only that ll_price exists and does not constrain its class; code
   * that needs container-specific methods has to cast.
   */
  @NonNull
  public final View llPrice;

  @NonNull
  public final AppCompatTextView originPrice;

  @NonNull
  public final AppCompatTextView price;

  @NonNull
  public final AppCompatTextView time;

  public LayoutThemePriceBinding(@NonNull FrameLayout rootView, @NonNull AppCompatTextView discount, @NonNull AppCompatImageView icon, @NonNull View llPrice, @NonNull AppCompatTextView originPrice, @NonNull AppCompatTextView price, @NonNull AppCompatTextView time) {
    this.rootView = rootView;
    this.discount = discount;
    this.icon = icon;
    this.llPrice = llPrice;
    this.originPrice = originPrice;
    this.price = price;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemePriceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment; the caller adds the root to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached only by addView below, and that call throws if attachToParent is true
    // while parent is null.
    View root = inflater.inflate(R.layout.layout_theme_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemePriceBinding bind(@NonNull View rootView) {
    // For example, if ll_price is missing, discount and icon have already been found and id holds
    // the ll_price ID at the break, so the message names ll_price.
    int id;
    missingId: {
      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ll_price;
      View llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.origin_price;
      AppCompatTextView originPrice = ViewBindings.findChildViewById(rootView, id);
      if (originPrice == null) {
        break missingId;
      }

      id = R.id.price;
      AppCompatTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // All six children are non-null here; the FrameLayout cast is the last check, so a wrong
      // root class is the only failure left.
      return new LayoutThemePriceBinding((FrameLayout) rootView, discount, icon, llPrice, originPrice, price, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
