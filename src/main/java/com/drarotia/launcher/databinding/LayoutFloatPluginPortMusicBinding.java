package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds the float plugin port music panel's views: cover and title images, transport and mode
 * buttons, and the favorite, shuffle, repeat, volume, lyric, list and close buttons. It also holds
 * a Group and four page icons.
 */
public final class LayoutFloatPluginPortMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView favoriteButton;

  /**
   * Visibility or other state applied to this ConstraintLayout Group reaches every view it
   * references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final DarkModeImageView listButton;

  @NonNull
  public final DarkModeImageView lyricButton;

  @NonNull
  public final AppCompatImageView modeButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView playButton;

  @NonNull
  public final DarkModeImageView prevButton;

  @NonNull
  public final AppCompatImageView shuffleButton;

  @NonNull
  public final DarkModeImageView repeatButton;

  @NonNull
  public final DarkModeImageView volumeButton;

  @NonNull
  public final AppCompatImageView titleImage;

  @NonNull
  public final AppCompatImageView pageIconOne;

  @NonNull
  public final AppCompatImageView pageIconTwo;

  @NonNull
  public final AppCompatImageView pageIconThree;

  @NonNull
  public final AppCompatImageView pageIconFour;

  /**
   * pageIconFour is the last argument, after viewPager, rather than next to the other page icons,
   * and callers must pass it there. Arguments of the same type swap silently.
   */
  public LayoutFloatPluginPortMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull AppCompatImageView coverImage,
      @NonNull AppCompatImageView titleImage, @NonNull DarkModeImageView prevButton,
      @NonNull AppCompatImageView playButton, @NonNull IndicatorView indicatorView,
      @NonNull AppCompatImageView nextButton, @NonNull AppCompatImageView modeButton,
      @NonNull AppCompatImageView favoriteButton, @NonNull DarkModeImageView listButton,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView shuffleButton,
      @NonNull DarkModeImageView repeatButton, @NonNull DarkModeImageView volumeButton,
      @NonNull DarkModeImageView lyricButton, @NonNull AppCompatImageView pageIconOne,
      @NonNull AppCompatImageView pageIconTwo, @NonNull AppCompatImageView pageIconThree,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewPager viewPager,
      @NonNull AppCompatImageView pageIconFour) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coverImage = coverImage;
    this.favoriteButton = favoriteButton;
    this.group = group;
    this.listButton = listButton;
    this.lyricButton = lyricButton;
    this.modeButton = modeButton;
    this.nextButton = nextButton;
    this.playButton = playButton;
    this.prevButton = prevButton;
    this.shuffleButton = shuffleButton;
    this.repeatButton = repeatButton;
    this.volumeButton = volumeButton;
    this.titleImage = titleImage;
    this.pageIconOne = pageIconOne;
    this.pageIconTwo = pageIconTwo;
    this.pageIconThree = pageIconThree;
    this.pageIconFour = pageIconFour;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
