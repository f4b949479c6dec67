package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;

/**
 * Bundles a zoomable root with its image view and text view.
 */
public final class LayoutFragmentLightAppstoreItemItemBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomLinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final DarkModeTextView textView;

  public LayoutFragmentLightAppstoreItemItemBinding(@NonNull GraphicZoomLinearLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull DarkModeTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
