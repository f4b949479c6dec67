package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.service.lanrivia.widget.FloatNewsSelectorView;

/**
 * Holds the float plugin news panel's views: close and refresh buttons, the news RecyclerView, a
 * FloatNewsSelectorView and nine numbered icon buttons, all in a ConstraintLayout root.
 */
public final class LayoutFloatPluginNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView iconButtonEight;

  @NonNull
  public final AppCompatImageView iconButtonFive;

  @NonNull
  public final AppCompatImageView iconButtonFour;

  @NonNull
  public final AppCompatImageView iconButtonNine;

  @NonNull
  public final AppCompatImageView iconButtonOne;

  @NonNull
  public final AppCompatImageView iconButtonSeven;

  @NonNull
  public final AppCompatImageView iconButtonSix;

  @NonNull
  public final AppCompatImageView iconButtonThree;

  @NonNull
  public final AppCompatImageView iconButtonTwo;

  /**
   * newsList is a RecyclerView, so it shows no rows until a layout manager and an adapter are
   * attached to it.
   */
  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final FloatNewsSelectorView newsSelector;

  @NonNull
  public final DarkModeImageView refreshButton;

  /**
   * Arguments are positional, and the nine icon buttons are all AppCompatImageView. Reordering
   * them still compiles but shifts which view each numbered field refers to.
   */
  public LayoutFloatPluginNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull DarkModeImageView refreshButton,
      @NonNull RecyclerView newsList, @NonNull AppCompatImageView iconButtonOne,
      @NonNull AppCompatImageView iconButtonTwo, @NonNull AppCompatImageView iconButtonThree,
      @NonNull AppCompatImageView iconButtonFour, @NonNull AppCompatImageView iconButtonFive,
      @NonNull AppCompatImageView iconButtonSix, @NonNull AppCompatImageView iconButtonSeven,
      @NonNull AppCompatImageView iconButtonEight, @NonNull AppCompatImageView iconButtonNine,
      @NonNull FloatNewsSelectorView newsSelector) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.refreshButton = refreshButton;
    this.newsList = newsList;
    this.iconButtonOne = iconButtonOne;
    this.iconButtonTwo = iconButtonTwo;
    this.iconButtonThree = iconButtonThree;
    this.iconButtonFour = iconButtonFour;
    this.iconButtonFive = iconButtonFive;
    this.iconButtonSix = iconButtonSix;
    this.iconButtonSeven = iconButtonSeven;
    this.iconButtonEight = iconButtonEight;
    this.iconButtonNine = iconButtonNine;
    this.newsSelector = newsSelector;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
