package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Theme 1 home layout: left, right and bottom LinearLayouts and three fragment containers, under a
 * RelativeLayout root.
 */
public final class LayoutFragmentHomeTheme1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final FragmentContainerView secondFragment;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FragmentContainerView thirdFragment;

  /**
   * Order matters here. The first two fragment containers follow the two side layouts, and the
   * third comes last, after bottomLayout. Same-typed arguments swap without any compile error.
   */
  public LayoutFragmentHomeTheme1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout,
      @NonNull FragmentContainerView firstFragment,
      @NonNull FragmentContainerView secondFragment, @NonNull LinearLayout bottomLayout,
      @NonNull FragmentContainerView thirdFragment) {
    this.rootView = rootView;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
    this.bottomLayout = bottomLayout;
    this.thirdFragment = thirdFragment;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
