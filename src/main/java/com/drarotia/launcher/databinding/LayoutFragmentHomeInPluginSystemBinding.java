package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Two fragment containers, first and second, under a plain View root that getRoot returns.
 */
public final class LayoutFragmentHomeInPluginSystemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final FragmentContainerView secondFragment;

  public LayoutFragmentHomeInPluginSystemBinding(@NonNull View rootView,
      @NonNull FragmentContainerView firstFragment,
      @NonNull FragmentContainerView secondFragment) {
    this.rootView = rootView;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
