package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and cover image of one inflated layout. Both fields are final and set once in the
 * constructor.
 */
public final class LayoutFragmentPluginMusic1x1Binding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coverImage;

  public LayoutFragmentPluginMusic1x1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coverImage) {
    this.rootView = rootView;
    this.coverImage = coverImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
