package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a MotionLayout. getRoot widens it to View, so transition calls must go through the
 * rootView field.
 */
public final class LayoutFragmentLoginBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * This field is typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorView;

  /**
   * The twelve arguments are positional and include five TextViews and three AppCompatImageViews.
   * Swapping two of one type still compiles, so keep the order matched to the assignments.
   */
  public LayoutFragmentLoginBinding(@NonNull MotionLayout rootView,
      @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView, @NonNull AppCompatImageView thirdImageView,
      @NonNull TextView fourthTextView, @NonNull LinearLayout linearLayout,
      @NonNull TextView fifthTextView, @NonNull ConstraintLayout contentLayout,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.thirdImageView = thirdImageView;
    this.fourthTextView = fourthTextView;
    this.linearLayout = linearLayout;
    this.fifthTextView = fifthTextView;
    this.contentLayout = contentLayout;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
