package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * rootView and previewLayout are both ConstraintLayouts. getRoot always returns rootView, never
 * previewLayout.
 */
public final class LayoutFragmentLockScreenPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * The two ConstraintLayout arguments share a type. Swapping rootView and previewLayout still
   * compiles but binds the wrong views.
   */
  public LayoutFragmentLockScreenPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout previewLayout, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.textView = textView;
    this.imageView = imageView;
    this.previewLayout = previewLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
