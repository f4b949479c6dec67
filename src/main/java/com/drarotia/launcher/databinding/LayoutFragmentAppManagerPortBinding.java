package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * The root is a FrameLayout. The container and pager are kept as fields, so callers need no
 * findViewById.
 */
public final class LayoutFragmentAppManagerPortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ViewPager2 pager;

  public LayoutFragmentAppManagerPortBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout container, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.container = container;
    this.pager = pager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
