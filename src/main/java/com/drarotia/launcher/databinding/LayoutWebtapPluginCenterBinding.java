package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

/**
 * Holds the views of the plugin-center layout. Only the FrameLayout root, the ConstraintLayout,
 * the RecyclerView and the TabLayout are kept as fields.
 */
public final class LayoutWebtapPluginCenterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabLayout;

  public LayoutWebtapPluginCenterBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull RecyclerView recyclerView, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The FrameLayout passed first to the constructor is the view returned as the root.
    return rootView;
  }
}
