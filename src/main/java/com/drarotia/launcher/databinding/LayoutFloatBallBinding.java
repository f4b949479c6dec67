package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the floating ball layout's views: the ball and menu images, the action and menu rows, and
 * five numbered action images, all in a FrameLayout root.
 */
public final class LayoutFloatBallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final AppCompatImageView actionImageFive;

  @NonNull
  public final AppCompatImageView actionImageFour;

  @NonNull
  public final AppCompatImageView actionImageOne;

  @NonNull
  public final AppCompatImageView actionImageThree;

  @NonNull
  public final AppCompatImageView actionImageTwo;

  @NonNull
  public final AppCompatImageView ballImage;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final AppCompatImageView menuImage;

  /**
   * Arguments are positional and nine of them are AppCompatImageView. Swapping two, such as
   * actionImageTwo and actionImageThree, still compiles but binds the wrong view.
   */
  public LayoutFloatBallBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ballImage, @NonNull AppCompatImageView menuImage,
      @NonNull LinearLayout actionLayout, @NonNull LinearLayout menuLayout,
      @NonNull AppCompatImageView actionImageOne, @NonNull AppCompatImageView actionImageTwo,
      @NonNull AppCompatImageView actionImageThree, @NonNull AppCompatImageView actionImageFour,
      @NonNull AppCompatImageView actionImageFive) {
    this.rootView = rootView;
    this.ballImage = ballImage;
    this.menuImage = menuImage;
    this.actionLayout = actionLayout;
    this.menuLayout = menuLayout;
    this.actionImageOne = actionImageOne;
    this.actionImageTwo = actionImageTwo;
    this.actionImageThree = actionImageThree;
    this.actionImageFour = actionImageFour;
    this.actionImageFive = actionImageFive;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
