package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view is the ConstraintLayout root. getRoot returns that same instance.
 */
public final class LayoutViewControllerItemMobileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutViewControllerItemMobileBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
