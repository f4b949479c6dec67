package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentThemeTabWallpaperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order (recyclerView, then adContainer) differs from field order; the types differ,
   * so a swapped call fails to compile.
   */
  public LayoutFragmentThemeTabWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
