package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.lockscreen.ClockView;
import com.drarotia.launcherv4.R;

/**
 * Binding for a theme price block: label, price, original price and discount inside a container.
 */
public final class LayoutThemePriceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView buy;

  @NonNull
  public final AppCompatTextView buyAgain;

  @NonNull
  public final AppCompatTextView discount;

  @NonNull
  public final AppCompatTextView llPrice;

  @NonNull
  public final ClockView load;

  public LayoutThemePriceBinding(@NonNull FrameLayout rootView, @NonNull TextView buy, @NonNull AppCompatTextView buyAgain, @NonNull AppCompatTextView discount, @NonNull AppCompatTextView llPrice, @NonNull ClockView load) {
    this.rootView = rootView;
    this.buy = buy;
    this.buyAgain = buyAgain;
    this.discount = discount;
    this.llPrice = llPrice;
    this.load = load;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemePriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemePriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_theme_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemePriceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.buy_again;
      AppCompatTextView buyAgain = ViewBindings.findChildViewById(rootView, id);
      if (buyAgain == null) {
        break missingId;
      }

      id = R.id.discount;
      AppCompatTextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.ll_price;
      AppCompatTextView llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.load;
      ClockView load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      return new LayoutThemePriceBinding((FrameLayout) rootView, buy, buyAgain, discount, llPrice, load);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
