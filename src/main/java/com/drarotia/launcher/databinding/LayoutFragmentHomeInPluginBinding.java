package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the in-plugin home page: a fragment container, a content layout, a Lottie animation and
 * a logo image.
 */
public final class LayoutFragmentHomeInPluginBinding implements ViewBinding {
  /**
   * Typed as a plain View, not a layout class, so callers cannot rely on a specific root type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView logoImage;

  public LayoutFragmentHomeInPluginBinding(@NonNull View rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout contentLayout,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView logoImage) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.contentLayout = contentLayout;
    this.animationView = animationView;
    this.logoImage = logoImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
