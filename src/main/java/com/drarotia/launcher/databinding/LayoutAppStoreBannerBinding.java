package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

/**
 * Banner binding with five non-null views, fixed at construction. getRoot returns the FrameLayout.
 */
public final class LayoutAppStoreBannerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppDownloadButton downloadButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  /**
   * Same type as iconImage, so only argument position tells the two images apart.
   */
  @NonNull
  public final AppCompatImageView trailingImage;

  /**
   * Swapping iconImage and trailingImage still compiles but binds each field to the other view.
   */
  public LayoutAppStoreBannerBinding(@NonNull FrameLayout rootLayout,
      @NonNull AppDownloadButton downloadButton, @NonNull AppCompatImageView iconImage,
      @NonNull TextView titleText, @NonNull AppCompatImageView trailingImage) {
    this.rootLayout = rootLayout;
    this.downloadButton = downloadButton;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.trailingImage = trailingImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
