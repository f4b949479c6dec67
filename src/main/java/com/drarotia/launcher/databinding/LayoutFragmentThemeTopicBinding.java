package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.CommonLoadLayout;

/**
 * Every stored field is non-null once constructed; getRoot returns the ConstraintLayout.
 */
public final class LayoutFragmentThemeTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyText;

  @NonNull
  public final CommonLoadLayout loadLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * emptyText, labelText and titleText are all AppCompatTextView, so a swapped argument compiles;
   * keep this order.
   */
  public LayoutFragmentThemeTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView emptyText, @NonNull AppCompatTextView labelText,
      @NonNull CommonLoadLayout loadLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.loadLayout = loadLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
