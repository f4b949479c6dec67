package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

public final class LayoutFragmentTopItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppDownloadButton btnDownload;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final AppCompatImageView verticalImage;

  /**
   * cover and verticalImage are both AppCompatImageView, text and tvValue both TextView, and
   * lineView accepts any View, so mixed-up arguments still compile.
   */
  public LayoutFragmentTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppDownloadButton btnDownload, @NonNull AppCompatImageView cover,
      @NonNull View lineView, @NonNull TextView text, @NonNull TextView tvValue,
      @NonNull AppCompatImageView verticalImage) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.cover = cover;
    this.lineView = lineView;
    this.text = text;
    this.tvValue = tvValue;
    this.verticalImage = verticalImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
