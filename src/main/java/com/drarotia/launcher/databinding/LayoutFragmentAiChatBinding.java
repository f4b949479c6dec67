package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView;

/**
 * Keeps final references to the views of one inflated layout, so each inflation needs its own
 * binding instance.
 */
public final class LayoutFragmentAiChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AiVoiceChangeView voiceChangeView;

  public LayoutFragmentAiChatBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull AppCompatImageView smartTitle,
      @NonNull AiVoiceChangeView voiceChangeView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.voiceChangeView = voiceChangeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
