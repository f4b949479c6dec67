package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;

/**
 * Holds the floating music player's views: cover, title, lyric view, play and list buttons, seven
 * tab radio buttons and the bottom bar, all inside a ConstraintLayout root.
 */
public final class LayoutFloatMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView listButton;

  @NonNull
  public final LyricViewX lyricView;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final AppCompatRadioButton tabRadioFive;

  @NonNull
  public final AppCompatRadioButton tabRadioFour;

  @NonNull
  public final AppCompatRadioButton tabRadioOne;

  @NonNull
  public final AppCompatRadioButton tabRadioSeven;

  @NonNull
  public final AppCompatRadioButton tabRadioSix;

  @NonNull
  public final AppCompatRadioButton tabRadioThree;

  @NonNull
  public final AppCompatRadioButton tabRadioTwo;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments do not follow the field declaration order. tabRadioOne through tabRadioSeven are all
   * AppCompatRadioButton, so a misplaced pair still compiles but wires the tabs in the wrong
   * order.
   */
  public LayoutFloatMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playerLayout, @NonNull AppCompatImageView backgroundImage,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView coverImage,
      @NonNull LinearLayout controlsLayout, @NonNull AppCompatImageView listButton,
      @NonNull LyricViewX lyricView, @NonNull AppCompatImageView nextButton,
      @NonNull AppCompatImageView prevButton, @NonNull AppCompatImageView playButton,
      @NonNull TextView titleText, @NonNull AppCompatRadioButton tabRadioOne,
      @NonNull AppCompatRadioButton tabRadioTwo, @NonNull AppCompatRadioButton tabRadioThree,
      @NonNull AppCompatRadioButton tabRadioFour, @NonNull AppCompatRadioButton tabRadioFive,
      @NonNull AppCompatRadioButton tabRadioSix, @NonNull AppCompatRadioButton tabRadioSeven,
      @NonNull RadioGroup tabGroupOne, @NonNull RadioGroup tabGroupTwo,
      @NonNull RelativeLayout bottomLayout, @NonNull AppCompatImageView settingButton) {
    // Every field is final and assigned exactly once here, so these references cannot be pointed
    // at other views later.
    this.rootView = rootView;
    this.playerLayout = playerLayout;
    this.coverImage = coverImage;
    this.controlsLayout = controlsLayout;
    this.listButton = listButton;
    this.lyricView = lyricView;
    this.playButton = playButton;
    this.titleText = titleText;
    this.tabRadioOne = tabRadioOne;
    this.tabRadioTwo = tabRadioTwo;
    this.tabRadioThree = tabRadioThree;
    this.tabRadioFour = tabRadioFour;
    this.tabRadioFive = tabRadioFive;
    this.tabRadioSix = tabRadioSix;
    this.tabRadioSeven = tabRadioSeven;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
