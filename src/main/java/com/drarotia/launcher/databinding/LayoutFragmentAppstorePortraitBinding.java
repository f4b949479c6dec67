package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the portrait app store layout. Its single field, the ConstraintLayout root, is what
 * getRoot returns.
 */
public final class LayoutFragmentAppstorePortraitBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutFragmentAppstorePortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull TabLayout tabLayout,
      @NonNull FrameLayout titleBarLayout, @NonNull AppCompatImageView moreImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
