package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;

/**
 * Views of one app store item page: an autofit grid, a content layout, a load layout and a
 * circular progress indicator.
 */
public final class LayoutFragmentAppstoreItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AutofitGridRecyclerView gridRecyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonLoadLayout loadLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * This is the only nullable view here. Check it for null before use; the other fields can be
   * used directly.
   */
  @Nullable
  public final LinearLayout footerLayout;

  public LayoutFragmentAppstoreItemBinding(@NonNull FrameLayout rootView,
      @NonNull AutofitGridRecyclerView gridRecyclerView, @NonNull ConstraintLayout contentLayout,
      @NonNull CommonLoadLayout loadLayout,
      @NonNull CircularProgressIndicator progressIndicator, @Nullable LinearLayout footerLayout) {
    this.rootView = rootView;
    this.gridRecyclerView = gridRecyclerView;
    this.contentLayout = contentLayout;
    this.loadLayout = loadLayout;
    this.progressIndicator = progressIndicator;
    // Stored as given, null included.
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
