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
 * Holds one portrait lyric layout: transport icons, four DarkModeImageView buttons, a page
 * indicator, a ViewPager and lyricLayout.
 */
public final class LayoutFragmentPluginPortMusicLyricNormalBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing a
   * referenced view's visibility on its own can be overridden by the group.
   */
  @NonNull
  public final Group controlsGroup;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final DarkModeImageView likeButton;

  @NonNull
  public final DarkModeImageView downloadButton;

  @NonNull
  public final IndicatorView pageIndicator;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView prevIcon;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final AppCompatImageView modeIcon;

  @NonNull
  public final AppCompatImageView listIcon;

  @NonNull
  public final DarkModeImageView settingsButton;

  @NonNull
  public final DarkModeImageView commentButton;

  @NonNull
  public final DarkModeImageView moreButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView searchIcon;

  @NonNull
  public final AppCompatImageView refreshIcon;

  @NonNull
  public final ConstraintLayout lyricLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Nineteen view parameters, most of them AppCompatImageView or DarkModeImageView, so swapped
   * arguments compile. Keep the declared order.
   */
  public LayoutFragmentPluginPortMusicLyricNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group controlsGroup, @NonNull AppCompatImageView backIcon,
      @NonNull AppCompatImageView shareIcon, @NonNull DarkModeImageView likeButton,
      @NonNull DarkModeImageView downloadButton, @NonNull IndicatorView pageIndicator,
      @NonNull AppCompatImageView playIcon, @NonNull AppCompatImageView prevIcon,
      @NonNull AppCompatImageView nextIcon, @NonNull AppCompatImageView modeIcon,
      @NonNull AppCompatImageView listIcon, @NonNull DarkModeImageView settingsButton,
      @NonNull DarkModeImageView commentButton, @NonNull DarkModeImageView moreButton,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView searchIcon,
      @NonNull AppCompatImageView refreshIcon, @NonNull ConstraintLayout lyricLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.controlsGroup = controlsGroup;
    this.backIcon = backIcon;
    this.shareIcon = shareIcon;
    this.likeButton = likeButton;
    this.downloadButton = downloadButton;
    this.pageIndicator = pageIndicator;
    this.playIcon = playIcon;
    this.prevIcon = prevIcon;
    this.nextIcon = nextIcon;
    this.modeIcon = modeIcon;
    this.listIcon = listIcon;
    this.settingsButton = settingsButton;
    this.commentButton = commentButton;
    this.moreButton = moreButton;
    this.closeIcon = closeIcon;
    this.searchIcon = searchIcon;
    this.refreshIcon = refreshIcon;
    this.lyricLayout = lyricLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
