package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Callers reach this layout through getRoot, which returns the LinearLayout given here.
 */
public final class LayoutFragmentAppManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutFragmentAppManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 pager, @NonNull TabLayout layout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
