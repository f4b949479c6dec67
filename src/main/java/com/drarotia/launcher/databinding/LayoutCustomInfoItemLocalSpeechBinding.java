package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Holds the views of the local-speech info item. Its fields match the local-recognize binding, but
 * the root is a LinearLayout.
 */
public final class LayoutCustomInfoItemLocalSpeechBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final AppCompatImageView arrowImage;

  /**
   * iconImage and arrowImage share a type, so passing them in swapped order still compiles but
   * binds each field to the other view.
   */
  public LayoutCustomInfoItemLocalSpeechBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull AppCompatImageView iconImage, @NonNull LottieAnimationView lottieAnimation,
      @NonNull AppCompatImageView arrowImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.lottieAnimation = lottieAnimation;
    this.arrowImage = arrowImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
