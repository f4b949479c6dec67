package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the LinearLayout at the top of the icon and title views bound here.
 */
public final class LayoutFragmentAppdetailRelativeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleText;

  public LayoutFragmentAppdetailRelativeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
