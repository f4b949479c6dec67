package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.zhpan.indicator.IndicatorView;

/**
 * Same root type as the unthemed edit binding, plus a title text and a list. The pager, indicator
 * and list can be told apart by type.
 */
public final class LayoutFragmentAppCustomEditTheme1Binding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final RecyclerView list;

  /**
   * All five arguments are kept as given. The argument order matches the field order here.
   */
  public LayoutFragmentAppCustomEditTheme1Binding(@NonNull NestedScrollableHost rootView,
      @NonNull ViewPager2 pager, @NonNull TextView titleText, @NonNull IndicatorView indicator,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.pager = pager;
    this.titleText = titleText;
    this.indicator = indicator;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
