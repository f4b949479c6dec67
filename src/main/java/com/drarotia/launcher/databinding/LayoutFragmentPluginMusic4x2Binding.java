package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds five images, a title and the nested secondaryLayout of one layout. No lookup or null check
 * runs here, so the caller supplies every view.
 */
public final class LayoutFragmentPluginMusic4x2Binding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final AppCompatImageView thirdImage;

  @NonNull
  public final AppCompatImageView fourthImage;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final AppCompatImageView fifthImage;

  @NonNull
  public final TextView titleText;

  /**
   * Five parameters are AppCompatImageView, so the compiler cannot catch a swap among them. Pass
   * them in exactly the declared order.
   */
  public LayoutFragmentPluginMusic4x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage,
      @NonNull ConstraintLayout secondaryLayout, @NonNull AppCompatImageView fifthImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.secondaryLayout = secondaryLayout;
    this.fifthImage = fifthImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
