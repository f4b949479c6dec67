package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutFragmentVoiceSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView animView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvStatus;

  /**
   * tvHint precedes tvStatus and both are TextView, so a swapped call compiles silently and binds
   * the wrong field.
   */
  public LayoutFragmentVoiceSearchBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView animView, @NonNull AppCompatImageView imageView,
      @NonNull TextView tvHint, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.animView = animView;
    this.tvHint = tvHint;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
