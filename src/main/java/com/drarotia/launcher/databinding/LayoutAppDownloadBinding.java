package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Three non-null views fixed at construction; getRoot returns the FrameLayout.
 */
public final class LayoutAppDownloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The parameter types all differ, so a wrong argument order does not compile.
   */
  public LayoutAppDownloadBinding(@NonNull FrameLayout rootLayout,
      @NonNull TextView statusText, @NonNull ProgressBar progressBar) {
    this.rootLayout = rootLayout;
    this.statusText = statusText;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
