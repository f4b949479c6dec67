package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Navigator bar theme binding with seven image views, two inner LinearLayouts and one FrameLayout.
 */
public final class LayoutFragmentNavigatorBarTheme3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final AppCompatImageView fourthImageView;

  @NonNull
  public final AppCompatImageView fifthImageView;

  @NonNull
  public final AppCompatImageView sixthImageView;

  @NonNull
  public final AppCompatImageView seventhImageView;

  /**
   * The seven AppCompatImageViews and three LinearLayouts (root included) are passed by position.
   * Any two of one type can swap and still compile, so the ordinal names are the only guide to
   * which view is which.
   */
  public LayoutFragmentNavigatorBarTheme3Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView firstImageView, @NonNull LinearLayout firstLinearLayout,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView secondImageView,
      @NonNull AppCompatImageView thirdImageView, @NonNull LinearLayout secondLinearLayout,
      @NonNull AppCompatImageView fourthImageView, @NonNull AppCompatImageView fifthImageView,
      @NonNull AppCompatImageView sixthImageView, @NonNull AppCompatImageView seventhImageView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstLinearLayout = firstLinearLayout;
    this.frameLayout = frameLayout;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.secondLinearLayout = secondLinearLayout;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.sixthImageView = sixthImageView;
    this.seventhImageView = seventhImageView;
  }

  /**
   * Returns the root typed as View, as ViewBinding requires. The LinearLayout type is still
   * reachable through rootView.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
