package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;

/**
 * Holds the views of the float plugin music 1 layout: prev, play, next and mode buttons, the lyric
 * view, the controls row and the bottom ConstraintLayout.
 */
public final class LayoutFloatPluginMusic1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final LyricViewX lyricView;

  @NonNull
  public final AppCompatImageView modeButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView prevButton;

  /**
   * Five arguments share the AppCompatImageView type. modeButton comes before nextButton and
   * prevButton comes near the end, so match call sites by parameter name, not by on-screen order.
   */
  public LayoutFloatPluginMusic1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView modeButton, @NonNull AppCompatImageView nextButton,
      @NonNull LinearLayout controlsLayout, @NonNull LyricViewX lyricView,
      @NonNull AppCompatImageView pauseButton, @NonNull AppCompatImageView playButton,
      @NonNull AppCompatImageView prevButton, @NonNull ConstraintLayout bottomLayout,
      @NonNull AppCompatImageView settingButton) {
    this.rootView = rootView;
    this.modeButton = modeButton;
    this.nextButton = nextButton;
    this.controlsLayout = controlsLayout;
    this.lyricView = lyricView;
    this.playButton = playButton;
    this.prevButton = prevButton;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
