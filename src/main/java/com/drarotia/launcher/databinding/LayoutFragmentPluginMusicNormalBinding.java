package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MarqueeTextView;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;

/**
 * Holds the views of one player layout, including the lyric view and a marquee title beside the
 * plain titleText. All references are final and never reassigned.
 */
public final class LayoutFragmentPluginMusicNormalBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView prevButton;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final LyricViewX lyricView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final AppCompatImageView modeButton;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final AppCompatImageView listButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MarqueeTextView marqueeTitleText;

  /**
   * Eight parameters share AppCompatImageView, so a swapped button compiles unnoticed. The order
   * must match the declared list exactly.
   */
  public LayoutFragmentPluginMusicNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView prevButton,
      @NonNull AppCompatImageView playButton, @NonNull LyricViewX lyricView,
      @NonNull View separatorView, @NonNull AppCompatImageView favoriteButton,
      @NonNull AppCompatImageView modeButton, @NonNull AppCompatImageView moreButton,
      @NonNull AppCompatImageView listButton, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView titleText,
      @NonNull MarqueeTextView marqueeTitleText) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.prevButton = prevButton;
    this.playButton = playButton;
    this.lyricView = lyricView;
    this.separatorView = separatorView;
    this.favoriteButton = favoriteButton;
    this.modeButton = modeButton;
    this.moreButton = moreButton;
    this.listButton = listButton;
    this.progressBar = progressBar;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.marqueeTitleText = marqueeTitleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
