package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;

public final class LayoutFragmentWallpaperItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutofitGridRecyclerView listView;

  @NonNull
  public final CommonLoadLayout loadLayout;

  /**
   * loadLayout comes before listView here, unlike the fields; the types differ, so a swapped call
   * fails to compile.
   */
  public LayoutFragmentWallpaperItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonLoadLayout loadLayout, @NonNull AutofitGridRecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
    this.loadLayout = loadLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
