package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;

/**
 * Only a grid is bound beside the root, and getRoot returns the NestedScrollableHost passed in.
 */
public final class LayoutFragmentAppCustomEditTheme2Binding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final AutofitGridRecyclerView grid;

  public LayoutFragmentAppCustomEditTheme2Binding(@NonNull NestedScrollableHost rootView,
      @NonNull AutofitGridRecyclerView grid) {
    this.rootView = rootView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
