package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;

/**
 * Views of the shared tool bar: a back image and a title. The root is a GraphicZoomLinearLayout,
 * and getRoot hands it out as a plain View.
 */
public final class LayoutFragmentCommonToolBarBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomLinearLayout rootView;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final DarkModeTextView titleText;

  public LayoutFragmentCommonToolBarBinding(@NonNull GraphicZoomLinearLayout rootView,
      @NonNull AppCompatImageView backImage, @NonNull DarkModeTextView titleText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
