package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.home.plugin.HomePluginContainer;

/**
 * Views of the home page: a HomePluginContainer and a FragmentContainerView, under a FrameLayout
 * root that getRoot returns.
 */
public final class LayoutFragmentHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final HomePluginContainer pluginContainer;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public LayoutFragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull HomePluginContainer pluginContainer, @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.pluginContainer = pluginContainer;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
