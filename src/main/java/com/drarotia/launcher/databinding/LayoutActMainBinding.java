package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.ControllerSwipeLayout;
import com.drarotia.launcher.main.widgets.WallpagerContainerView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_act_main.xml. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutActMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivCloudImg;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ControllerSwipeLayout swipeLayout;

  @NonNull
  public final WallpagerContainerView wallpaperContainer;

  public LayoutActMainBinding(@NonNull FrameLayout rootLayout, @NonNull AppCompatImageView ivCloudImg, @NonNull FragmentContainerView fragmentContainer, @NonNull ControllerSwipeLayout swipeLayout, @NonNull WallpagerContainerView wallpaperContainer) {
    this.rootLayout = rootLayout;
    this.ivCloudImg = ivCloudImg;
    this.fragmentContainer = fragmentContainer;
    this.swipeLayout = swipeLayout;
    this.wallpaperContainer = wallpaperContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutActMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_act_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cloud_img;
      AppCompatImageView ivCloudImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudImg == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.swipe_layout;
      ControllerSwipeLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.wallpaper_wrap;
      WallpagerContainerView wallpaperContainer = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperContainer == null) {
        break missingId;
      }

      return new LayoutActMainBinding((FrameLayout) rootView, ivCloudImg, fragmentContainer, swipeLayout, wallpaperContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
