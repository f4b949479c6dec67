package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.WheelView;

/**
 * Binding for the air conditioner plugin. It holds nine FrameLayouts, four LinearLayouts, two
 * image views, two text views, a SeekBar and a WheelView next to a ConstraintLayout root.
 */
public final class LayoutFragmentPluginAirConditionerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  @NonNull
  public final FrameLayout fourthFrameLayout;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final FrameLayout fifthFrameLayout;

  @NonNull
  public final FrameLayout sixthFrameLayout;

  @NonNull
  public final FrameLayout seventhFrameLayout;

  @NonNull
  public final FrameLayout eighthFrameLayout;

  @NonNull
  public final FrameLayout ninthFrameLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Only the SeekBar reference is held here. This class sets no range, progress or listener on it.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final LinearLayout fourthLinearLayout;

  @NonNull
  public final AppCompatImageView secondImageView;

  /**
   * The WheelView is stored as passed in. This class does not configure it.
   */
  @NonNull
  public final WheelView wheelView;

  /**
   * The twenty arguments are positional, and the FrameLayouts are not contiguous: four of them,
   * then a LinearLayout, then five more. Counting the root, the fifth FrameLayout is therefore the
   * seventh argument. Same-typed swaps compile silently.
   */
  public LayoutFragmentPluginAirConditionerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout firstFrameLayout, @NonNull FrameLayout secondFrameLayout,
      @NonNull FrameLayout thirdFrameLayout, @NonNull FrameLayout fourthFrameLayout,
      @NonNull LinearLayout firstLinearLayout, @NonNull FrameLayout fifthFrameLayout,
      @NonNull FrameLayout sixthFrameLayout, @NonNull FrameLayout seventhFrameLayout,
      @NonNull FrameLayout eighthFrameLayout, @NonNull FrameLayout ninthFrameLayout,
      @NonNull LinearLayout secondLinearLayout, @NonNull AppCompatImageView firstImageView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull SeekBar seekBar, @NonNull LinearLayout thirdLinearLayout,
      @NonNull LinearLayout fourthLinearLayout, @NonNull AppCompatImageView secondImageView,
      @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.firstFrameLayout = firstFrameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.thirdFrameLayout = thirdFrameLayout;
    this.fourthFrameLayout = fourthFrameLayout;
    this.firstLinearLayout = firstLinearLayout;
    this.fifthFrameLayout = fifthFrameLayout;
    this.sixthFrameLayout = sixthFrameLayout;
    this.seventhFrameLayout = seventhFrameLayout;
    this.eighthFrameLayout = eighthFrameLayout;
    this.ninthFrameLayout = ninthFrameLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.firstImageView = firstImageView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.seekBar = seekBar;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.secondImageView = secondImageView;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
