/*
 * Inflates R.layout.layout_fragment_home and binds its FrameLayout root to a FrameLayout, a
 * HomePluginContainer and a FragmentContainerView. bind builds the binding only after all three
 * are found and otherwise throws a NullPointerException naming the first missing one.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.home.plugin.HomePluginContainer;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFragmentHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout homeMediaPluginContainer;

  /**
   * Typed HomePluginContainer here, while the theme1 binding in this package reads R.id.status_bar
   * as a FragmentContainerView; each binding's cast fits only its own layout.
   */
  @NonNull
  public final HomePluginContainer statusBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  public LayoutFragmentHomeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout homeMediaPluginContainer, @NonNull HomePluginContainer statusBar,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.homeMediaPluginContainer = homeMediaPluginContainer;
    this.statusBar = statusBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_home, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The order is home_media_plugin_container, status_bar, fragment_container. If status_bar is
    // absent, id holds R.id.status_bar and fragment_container is not searched.
    missingId: {
      id = R.id.home_media_plugin_container;
      FrameLayout homeMediaPluginContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeMediaPluginContainer == null) {
        break missingId;
      }

      id = R.id.status_bar;
      HomePluginContainer statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new LayoutFragmentHomeBinding((FrameLayout) rootView, homeMediaPluginContainer,
          statusBar, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
