package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of the classify page: a ViewPager2 and a LinearLayout tab container, under a
 * ConstraintLayout root that getRoot returns.
 */
public final class LayoutFragmentClassifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout tabContainer;

  public LayoutFragmentClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
