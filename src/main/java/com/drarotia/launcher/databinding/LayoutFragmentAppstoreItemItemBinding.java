package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

/**
 * Views of a single app entry: icon, title, version, type and a download button.
 */
public final class LayoutFragmentAppstoreItemItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppDownloadButton downloadButton;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * May be null, unlike the other views, so callers must check it before touching it.
   */
  @Nullable
  public final View itemMaskView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView typeText;

  public LayoutFragmentAppstoreItemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppDownloadButton downloadButton, @NonNull AppCompatImageView iconImage,
      @Nullable View itemMaskView, @NonNull TextView titleText, @NonNull TextView versionText,
      @NonNull TextView typeText) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.iconImage = iconImage;
    // Kept as passed in, null included.
    this.itemMaskView = itemMaskView;
    this.titleText = titleText;
    this.versionText = versionText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
