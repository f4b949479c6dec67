package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

/**
 * Only a grid is bound beside the root, and getRoot returns the LinearLayout passed in.
 */
public final class LayoutFragmentAppdetailRelativeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutofitGridRecyclerView grid;

  public LayoutFragmentAppdetailRelativeBinding(@NonNull LinearLayout rootView,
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
