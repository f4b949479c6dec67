package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Seven non-null views, all fixed at construction. getRoot returns the LinearLayout.
 */
public final class LayoutCustomInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView endIcon;

  /**
   * Arguments are matched by position. titleText and subtitleText share a type, and leftIcon,
   * trailingIcon and endIcon share another, so swapping any of them still compiles but binds the
   * wrong view.
   */
  public LayoutCustomInfoItemBinding(@NonNull LinearLayout rootLayout, @NonNull TextView titleText,
      @NonNull AppCompatImageView leftIcon, @NonNull TextView subtitleText,
      @NonNull AppCompatImageView trailingIcon, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatImageView endIcon) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.subtitleText = subtitleText;
    this.trailingIcon = trailingIcon;
    this.animationView = animationView;
    this.endIcon = endIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
