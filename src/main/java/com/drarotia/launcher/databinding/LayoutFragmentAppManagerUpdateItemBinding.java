package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

public final class LayoutFragmentAppManagerUpdateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppDownloadButton downloadButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView sizeText;

  /**
   * downloadButton comes before iconView. nameText, versionText and sizeText are all TextView in
   * that order, so a swap compiles but puts text in the wrong view.
   */
  public LayoutFragmentAppManagerUpdateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppDownloadButton downloadButton, @NonNull AppCompatImageView iconView,
      @NonNull View divider, @NonNull TextView nameText, @NonNull TextView versionText,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.divider = divider;
    this.nameText = nameText;
    this.versionText = versionText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
