/*
 * Binds layout_fragment_app_manager_port: a FrameLayout root with a GraphicZoomFrameLayout called
 * tabContainer, a ViewPager2 called tabViewpager and a LinearLayout called container. bind()
 * locates the three; both inflate overloads use it, and it can also be called directly. Callers
 * hold the returned instance and go through its fields to reach those views.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomFrameLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_manager_port.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentAppManagerPortBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GraphicZoomFrameLayout tabContainer;

  @NonNull
  public final ViewPager2 tabViewpager;

  @NonNull
  public final LinearLayout container;

  public LayoutFragmentAppManagerPortBinding(@NonNull FrameLayout rootView,
      @NonNull GraphicZoomFrameLayout tabContainer, @NonNull ViewPager2 tabViewpager,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.tabViewpager = tabViewpager;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppManagerPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppManagerPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent reference only shapes the layout params here. The root is attached afterwards by
    // addView when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_app_manager_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppManagerPortBinding bind(@NonNull View rootView) {
    int id;
    // The order is tab_container, tab_viewpager, container. With tab_viewpager absent, id equals
    // R.id.tab_viewpager at the break, and the message names it.
    missingId: {
      id = R.id.tab_container;
      GraphicZoomFrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_viewpager;
      ViewPager2 tabViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tabViewpager == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutFragmentAppManagerPortBinding((FrameLayout) rootView, tabContainer,
          tabViewpager, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
