package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A bare container binding that keeps only its FrameLayout root.
 */
public final class LayoutFragmentNavigatorBarContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutFragmentNavigatorBarContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
