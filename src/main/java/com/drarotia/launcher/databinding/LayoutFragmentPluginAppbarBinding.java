/*
 * Binds the plugin appbar layout: a FrameLayout root with two image views and two frame layouts.
 * inflate() creates the tree and hands it to bind(). bind() looks up first_image_view,
 * first_frame_layout, second_image_view and second_frame_layout in that order. A missing one ends
 * the chain with an exception; otherwise the constructor stores all four.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_appbar.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentPluginAppbarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * firstImageView and secondImageView share a type, as do the two frame fields, so the compiler
   * cannot catch a first/second swap in the constructor call.
   */
  @NonNull
  public final AppCompatImageView firstImageView;

  /**
   * firstFrameLayout has the same class as the root but is a distinct child; findChildViewById
   * never returns the root itself.
   */
  @NonNull
  public final FrameLayout firstFrameLayout;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final FrameLayout secondFrameLayout;

  public LayoutFragmentPluginAppbarBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView firstImageView, @NonNull FrameLayout firstFrameLayout,
      @NonNull AppCompatImageView secondImageView, @NonNull FrameLayout secondFrameLayout) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstFrameLayout = firstFrameLayout;
    this.secondImageView = secondImageView;
    this.secondFrameLayout = secondFrameLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginAppbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginAppbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_appbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginAppbarBinding bind(@NonNull View rootView) {
    // Example: if second_image_view is absent, both first lookups succeed, id becomes
    // second_image_view, and the message names it; second_frame_layout is not searched.
    int id;
    missingId: {
      id = R.id.first_image_view;
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.first_frame_layout;
      FrameLayout firstFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayout == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.second_frame_layout;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missingId;
      }

      // Root cast to FrameLayout; any other root type throws here.
      return new LayoutFragmentPluginAppbarBinding((FrameLayout) rootView, firstImageView,
          firstFrameLayout, secondImageView, secondFrameLayout);
    }
    // getResourceName converts the failing int id to its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
