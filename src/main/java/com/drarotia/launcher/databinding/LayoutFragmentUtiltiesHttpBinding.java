package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;

public final class LayoutFragmentUtiltiesHttpBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvHint comes first and tvTitle last, both TextView; swapping them compiles and binds each to
   * the other's field.
   */
  public LayoutFragmentUtiltiesHttpBinding(@NonNull GraphicZoomConstraintLayout rootView,
      @NonNull TextView tvHint, @NonNull AppCompatImageView imageView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
