package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Theme 2 home layout: a single ViewPager2 under a RelativeLayout root, which getRoot returns.
 */
public final class LayoutFragmentHomeTheme2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public LayoutFragmentHomeTheme2Binding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
