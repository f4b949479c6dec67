package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of one restore row: icon, check image, progress bar, status image and title.
 */
public final class LayoutFragmentBackupRestoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * This type is the widgets.v4 class, not the imported androidx one. The full name is required
   * because both share the same simple name.
   */
  @NonNull
  public final com.drarotia.launcher.main.widgets.v4.AppCompatImageView checkImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView statusImage;

  @NonNull
  public final TextView titleText;

  public LayoutFragmentBackupRestoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage,
      @NonNull com.drarotia.launcher.main.widgets.v4.AppCompatImageView checkImage,
      @NonNull ProgressBar progressBar, @NonNull AppCompatImageView statusImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.checkImage = checkImage;
    this.progressBar = progressBar;
    this.statusImage = statusImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
