package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;

/**
 * Only the GraphicZoomLinearLayout root is kept as a field. getRoot widens it to View, so
 * zoom-specific calls must use rootView.
 */
public final class LayoutFragmentLightAppstoreHomeItemItemBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomLinearLayout rootView;

  public LayoutFragmentLightAppstoreHomeItemItemBinding(
      @NonNull GraphicZoomLinearLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull DarkModeTextView textView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
