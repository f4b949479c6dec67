package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one type entry: two image views (icon and arrow) and two texts (title and subtitle).
 */
public final class LayoutFragmentAppstoreTopTypeItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Arguments follow the field order: root, icon, arrow, title, subtitle. Swapping the two images
   * or the two texts still compiles but binds the wrong view.
   */
  public LayoutFragmentAppstoreTopTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView arrowImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
