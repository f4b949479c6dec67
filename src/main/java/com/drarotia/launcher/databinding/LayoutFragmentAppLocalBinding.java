package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.zhpan.indicator.IndicatorView;

/**
 * Same shape as the custom edit binding: a pager and an indicator under a NestedScrollableHost
 * root.
 */
public final class LayoutFragmentAppLocalBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final IndicatorView indicator;

  public LayoutFragmentAppLocalBinding(@NonNull NestedScrollableHost rootView,
      @NonNull ViewPager2 pager, @NonNull IndicatorView indicator) {
    this.rootView = rootView;
    this.pager = pager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
