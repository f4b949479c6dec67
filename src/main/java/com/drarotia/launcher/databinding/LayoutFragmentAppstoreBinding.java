package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Holds the app store page views. All fields are final and set once in the constructor, so a
 * binding always points at the same views.
 */
public final class LayoutFragmentAppstoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  public LayoutFragmentAppstoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 viewPager, @NonNull LinearLayout firstLinearLayout,
      @NonNull LinearLayout secondLinearLayout) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ConstraintLayout given as root.
    return rootView;
  }
}
