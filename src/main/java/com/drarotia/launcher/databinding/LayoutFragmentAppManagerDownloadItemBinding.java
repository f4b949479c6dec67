package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentAppManagerDownloadItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @Nullable
  public final View badgeView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatImageView iconView;

  @Nullable
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView actionIconView;

  @NonNull
  public final AppCompatImageView statusIconView;

  @Nullable
  public final TextView sizeText;

  @NonNull
  public final TextView statusText;

  /**
   * Three AppCompatImageView arguments come first, in icon, action, status order, and a swap still
   * compiles. The constructor order differs from the field order.
   */
  public LayoutFragmentAppManagerDownloadItemBinding(@NonNull View rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView actionIconView,
      @NonNull AppCompatImageView statusIconView, @Nullable View badgeView,
      @NonNull ProgressBar progressBar, @Nullable TextView nameText, @Nullable TextView sizeText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.actionIconView = actionIconView;
    this.statusIconView = statusIconView;
    this.badgeView = badgeView;
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
