package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutThemeLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView text;

  /**
   * Arguments come as text, progress bar, message, not in field order. AppCompatTextView is a
   * TextView, so swapping text and message still compiles.
   */
  public LayoutThemeLoadingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView text, @NonNull ProgressBar progressBar,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
