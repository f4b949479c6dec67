package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.zoom.HVScrollView;

/**
 * Holds only the root HVScrollView; getRoot returns it and no child view is bound.
 */
public final class LayoutFragmentUtiltiesBinding implements ViewBinding {
  @NonNull
  public final HVScrollView rootView;

  public LayoutFragmentUtiltiesBinding(@NonNull HVScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
