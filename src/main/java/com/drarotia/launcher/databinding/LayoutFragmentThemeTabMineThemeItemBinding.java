package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView;

/**
 * Holds the views of one theme list item; every field is non-null and set only in the constructor.
 */
public final class LayoutFragmentThemeTabMineThemeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GraphicZoomTextView label;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final AppCompatImageView selectedIcon;

  @NonNull
  public final GraphicZoomTextView nameText;

  @NonNull
  public final GraphicZoomTextView priceText;

  /**
   * label, nameText and priceText share a type, as do previewImage and selectedIcon, so swapped
   * arguments still compile; keep this order.
   */
  public LayoutFragmentThemeTabMineThemeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull GraphicZoomTextView label, @NonNull FrameLayout container,
      @NonNull AppCompatImageView previewImage, @NonNull AppCompatImageView selectedIcon,
      @NonNull GraphicZoomTextView nameText, @NonNull GraphicZoomTextView priceText) {
    this.rootView = rootView;
    this.label = label;
    this.container = container;
    this.previewImage = previewImage;
    this.selectedIcon = selectedIcon;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
