package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with only a root view. The FrameLayout passed to the constructor is what getRoot
 * returns.
 */
public final class LayoutFragmentAppstoreContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutFragmentAppstoreContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
