package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.zhpan.indicator.IndicatorView;

/**
 * Holds the float plugin music panel's views: cover, title and artist texts, and the transport,
 * mode, favorite, shuffle, repeat, volume, lyric, source and close buttons. It also holds three
 * page icons and a Group.
 */
public final class LayoutFloatPluginMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  /**
   * group is a ConstraintLayout Group. Visibility set on it applies to every view it references in
   * the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView listButton;

  @NonNull
  public final DarkModeImageView lyricButton;

  @NonNull
  public final AppCompatImageView modeButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final DarkModeImageView playButton;

  @NonNull
  public final AppCompatImageView prevButton;

  @NonNull
  public final AppCompatImageView favoriteButton;

  @NonNull
  public final AppCompatImageView shuffleButton;

  @NonNull
  public final AppCompatImageView repeatButton;

  @NonNull
  public final DarkModeImageView volumeButton;

  @NonNull
  public final DarkModeTextView titleText;

  @NonNull
  public final AppCompatImageView pageIconOne;

  @NonNull
  public final AppCompatImageView pageIconTwo;

  @NonNull
  public final AppCompatImageView pageIconThree;

  @NonNull
  public final DarkModeTextView artistText;

  @NonNull
  public final DarkModeImageView sourceButton;

  @NonNull
  public final DarkModeImageView closeButton;

  /**
   * Buttons mix AppCompatImageView and DarkModeImageView, and each parameter type must be
   * assignable to its field. Changing a button's type therefore means editing both. Many arguments
   * share a type, so a swapped pair compiles silently.
   */
  public LayoutFloatPluginMusicBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull AppCompatImageView coverImage, @NonNull DarkModeTextView titleText,
      @NonNull AppCompatImageView prevButton, @NonNull DarkModeImageView playButton,
      @NonNull AppCompatImageView nextButton, @NonNull IndicatorView indicatorView,
      @NonNull AppCompatImageView modeButton, @NonNull AppCompatImageView favoriteButton,
      @NonNull AppCompatImageView listButton, @NonNull DarkModeImageView closeButton,
      @NonNull AppCompatImageView shuffleButton, @NonNull AppCompatImageView repeatButton,
      @NonNull DarkModeImageView volumeButton, @NonNull DarkModeImageView lyricButton,
      @NonNull DarkModeImageView sourceButton, @NonNull AppCompatImageView pageIconOne,
      @NonNull AppCompatImageView pageIconTwo, @NonNull AppCompatImageView pageIconThree,
      @NonNull ConstraintLayout contentLayout, @NonNull DarkModeTextView artistText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.group = group;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.prevButton = prevButton;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.modeButton = modeButton;
    this.favoriteButton = favoriteButton;
    this.listButton = listButton;
    this.closeButton = closeButton;
    this.shuffleButton = shuffleButton;
    this.repeatButton = repeatButton;
    this.volumeButton = volumeButton;
    this.lyricButton = lyricButton;
    this.sourceButton = sourceButton;
    this.pageIconOne = pageIconOne;
    this.pageIconTwo = pageIconTwo;
    this.pageIconThree = pageIconThree;
    this.artistText = artistText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
