package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

/**
 * Views of one car service tab: an autofit grid under a ConstraintLayout root.
 */
public final class LayoutFragmentCarserviceTabBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutofitGridRecyclerView gridRecyclerView;

  public LayoutFragmentCarserviceTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutofitGridRecyclerView gridRecyclerView) {
    this.rootView = rootView;
    this.gridRecyclerView = gridRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the root, not the grid.
    return rootView;
  }
}
