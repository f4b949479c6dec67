package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView2;

/**
 * Same shape as the 1x1 binding: a root plus one HomeLocalAppIconView2. It is still a separate
 * type, so the two are not interchangeable.
 */
public final class LayoutFragmentPluginMyapp2x2Binding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeLocalAppIconView2 appIconView;

  public LayoutFragmentPluginMyapp2x2Binding(@NonNull ConstraintLayout rootView,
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
