package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one backup row: an icon, an action image and a title.
 */
public final class LayoutFragmentBackupItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order. titleText comes first and rootView last, so
   * callers must pass the root as the fourth argument.
   */
  public LayoutFragmentBackupItemBinding(@NonNull TextView titleText,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView actionImage,
      @NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.actionImage = actionImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
