package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView2;

/**
 * Holds the root and a single HomeLocalAppIconView2. The caller must supply both views already
 * found in the inflated layout.
 */
public final class LayoutFragmentPluginMyapp1x1Binding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeLocalAppIconView2 appIconView;

  public LayoutFragmentPluginMyapp1x1Binding(@NonNull ConstraintLayout rootView,
      @NonNull HomeLocalAppIconView2 appIconView) {
    this.rootView = rootView;
    this.appIconView = appIconView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
