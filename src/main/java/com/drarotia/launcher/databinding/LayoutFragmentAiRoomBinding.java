package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

/**
 * One instance wraps one inflated tree. getRoot always returns the RelativeLayout passed to the
 * constructor, never a new view.
 */
public final class LayoutFragmentAiRoomBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat firstSwitch;

  @NonNull
  public final SwitchCompat secondSwitch;

  @NonNull
  public final SwitchCompat thirdSwitch;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * The three SwitchCompat and three TextView arguments sit side by side. Passing two of them in
   * the wrong order still compiles but binds the wrong view, so keep the first, second, third
   * order.
   */
  public LayoutFragmentAiRoomBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull SwitchCompat firstSwitch,
      @NonNull SwitchCompat secondSwitch, @NonNull SwitchCompat thirdSwitch,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.thirdSwitch = thirdSwitch;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
