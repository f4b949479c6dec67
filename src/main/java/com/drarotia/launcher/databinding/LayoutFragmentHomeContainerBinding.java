package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root. getRoot returns the FrameLayout passed to the constructor.
 */
public final class LayoutFragmentHomeContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutFragmentHomeContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
