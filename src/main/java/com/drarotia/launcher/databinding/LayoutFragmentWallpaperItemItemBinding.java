package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView;

public final class LayoutFragmentWallpaperItemItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final GraphicZoomTextView ivNumber;

  @NonNull
  public final TextView ivPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Order is ivIcon, tvTitle, ivNumber, ivPrice, tvTag. tvTitle, ivPrice and tvTag are all
   * TextView, so mixing them compiles; ivNumber and ivPrice hold text, not images.
   */
  public LayoutFragmentWallpaperItemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvTitle,
      @NonNull GraphicZoomTextView ivNumber, @NonNull TextView ivPrice,
      @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.ivNumber = ivNumber;
    this.ivPrice = ivPrice;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
