package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the Wetap navigator bar views. A single RelativeLayout sits among three LinearLayouts,
 * counting the root.
 */
public final class LayoutFragmentNavigatorBarThemeWetapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView firstImageView;

  /**
   * This is the only RelativeLayout argument, so the compiler would catch it being passed in
   * another slot.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final AppCompatImageView fourthImageView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final AppCompatImageView fifthImageView;

  @NonNull
  public final AppCompatImageView sixthImageView;

  @NonNull
  public final AppCompatImageView seventhImageView;

  /**
   * All eleven views are positional. The seven image views and the three LinearLayouts are
   * interchangeable to the compiler, so reordering arguments silently rebinds the fields.
   */
  public LayoutFragmentNavigatorBarThemeWetapBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView firstImageView, @NonNull RelativeLayout relativeLayout,
      @NonNull LinearLayout firstLinearLayout, @NonNull AppCompatImageView secondImageView,
      @NonNull AppCompatImageView thirdImageView, @NonNull AppCompatImageView fourthImageView,
      @NonNull LinearLayout secondLinearLayout, @NonNull AppCompatImageView fifthImageView,
      @NonNull AppCompatImageView sixthImageView, @NonNull AppCompatImageView seventhImageView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.relativeLayout = relativeLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.secondLinearLayout = secondLinearLayout;
    this.fifthImageView = fifthImageView;
    this.sixthImageView = sixthImageView;
    this.seventhImageView = seventhImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
