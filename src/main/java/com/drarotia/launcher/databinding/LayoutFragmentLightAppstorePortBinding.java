package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.drarotia.launcher.main.applight.appstore.port.ViewPagerIndicator;

/**
 * The fields are final, so the indicator, tabs and pager stay tied to the views passed in at
 * construction.
 */
public final class LayoutFragmentLightAppstorePortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The arguments are positional in the order indicator, tabs, pager, and the assignments below
   * must follow that order.
   */
  public LayoutFragmentLightAppstorePortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerIndicator pagerIndicator, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.pagerIndicator = pagerIndicator;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
