package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

public final class LayoutFragmentWallpaperLocalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutofitGridRecyclerView listView;

  /**
   * Both views are non-null; getRoot returns the ConstraintLayout, never listView.
   */
  public LayoutFragmentWallpaperLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutofitGridRecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
