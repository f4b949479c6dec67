package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;

/**
 * Holds the navigator bar views. The LinearLayout root is the same object getRoot returns.
 */
public final class LayoutFragmentNavigatorBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final AppCompatImageView secondImageView;

  /**
   * The icon view keeps its HomeLocalAppIconView type here, so its own methods need no cast.
   */
  @NonNull
  public final HomeLocalAppIconView localAppIconView;

  @NonNull
  public final FrameLayout firstFrameLayout;

  /**
   * The zoom layout keeps its GraphicZoomLinearLayout type, so callers can use its methods without
   * casting.
   */
  @NonNull
  public final GraphicZoomLinearLayout zoomLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  @NonNull
  public final AppCompatImageView thirdImageView;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * Three FrameLayouts, three AppCompatImageViews and two TextViews arrive by position. Same-typed
   * arguments can trade places without a compile error, so parameter order alone decides which
   * view each numbered field holds.
   */
  public LayoutFragmentNavigatorBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView firstImageView, @NonNull LinearLayout linearLayout,
      @NonNull AppCompatImageView secondImageView, @NonNull HomeLocalAppIconView localAppIconView,
      @NonNull FrameLayout firstFrameLayout, @NonNull GraphicZoomLinearLayout zoomLayout,
      @NonNull FrameLayout secondFrameLayout, @NonNull AppCompatImageView thirdImageView,
      @NonNull FrameLayout thirdFrameLayout, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.linearLayout = linearLayout;
    this.secondImageView = secondImageView;
    this.localAppIconView = localAppIconView;
    this.firstFrameLayout = firstFrameLayout;
    this.zoomLayout = zoomLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.thirdImageView = thirdImageView;
    this.thirdFrameLayout = thirdFrameLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
