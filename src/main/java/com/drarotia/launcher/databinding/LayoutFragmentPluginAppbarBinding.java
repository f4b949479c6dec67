package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The root and both inner views are FrameLayouts. Only argument order separates rootView from
 * firstFrameLayout and secondFrameLayout.
 */
public final class LayoutFragmentPluginAppbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final FrameLayout secondFrameLayout;

  /**
   * The parameters alternate image, frame, image, frame after the root.
   */
  public LayoutFragmentPluginAppbarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView firstImageView, @NonNull FrameLayout firstFrameLayout,
      @NonNull AppCompatImageView secondImageView, @NonNull FrameLayout secondFrameLayout) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstFrameLayout = firstFrameLayout;
    this.secondImageView = secondImageView;
    this.secondFrameLayout = secondFrameLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
