package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.ControllerSwipeLayout;
import com.drarotia.launcher.main.widgets.WallpagerContainerView;

/**
 * Holds five non-null view references that are set once in the constructor and never reassigned.
 */
public final class LayoutActMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ControllerSwipeLayout swipeLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final WallpagerContainerView wallpaperContainer;

  /**
   * All five parameter types differ, so passing them in the wrong order fails to compile.
   */
  public LayoutActMainBinding(@NonNull FrameLayout rootLayout,
                               @NonNull FragmentContainerView fragmentContainer,
                               @NonNull ControllerSwipeLayout swipeLayout,
                               @NonNull AppCompatImageView imageView,
                               @NonNull WallpagerContainerView wallpaperContainer) {
    this.rootLayout = rootLayout;
    this.fragmentContainer = fragmentContainer;
    this.swipeLayout = swipeLayout;
    this.imageView = imageView;
    this.wallpaperContainer = wallpaperContainer;
  }

  @NonNull
  @Override
  public View getRoot() {
    // Returns the FrameLayout passed first, never one of the child views.
    return rootLayout;
  }
}
