package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the player views of one layout: cover, time labels, transport and mode buttons, seek bar,
 * titles and controlsLayout.
 */
public final class LayoutFragmentPluginMusic5x3Binding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final TextView startTimeText;

  @NonNull
  public final TextView endTimeText;

  @NonNull
  public final AppCompatImageView prevButton;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView modeButton;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final AppCompatImageView moreButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  /**
   * Six parameters are AppCompatImageView and four are TextView, so swapped arguments compile
   * silently. Pass them in the declared order: for example, startTimeText before endTimeText.
   */
  public LayoutFragmentPluginMusic5x3Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImage, @NonNull TextView startTimeText,
      @NonNull TextView endTimeText, @NonNull AppCompatImageView prevButton,
      @NonNull AppCompatImageView playButton, @NonNull AppCompatImageView nextButton,
      @NonNull AppCompatImageView modeButton, @NonNull AppCompatSeekBar progressSeekBar,
      @NonNull ConstraintLayout controlsLayout, @NonNull AppCompatImageView moreButton,
      @NonNull TextView titleText, @NonNull TextView artistText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.startTimeText = startTimeText;
    this.endTimeText = endTimeText;
    this.prevButton = prevButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.modeButton = modeButton;
    this.progressSeekBar = progressSeekBar;
    this.controlsLayout = controlsLayout;
    this.moreButton = moreButton;
    this.titleText = titleText;
    this.artistText = artistText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
