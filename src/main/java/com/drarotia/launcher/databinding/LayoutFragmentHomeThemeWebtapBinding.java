/*
 * Gives typed access to the webtap home theme layout under a LinearLayout root. Its children are
 * two app rows, a frame, a zooming plugin frame, a scroll row, a horizontal scroll view for the
 * status bar and a fragment container. inflate creates the tree and calls bind. bind resolves
 * seven ids in order and constructs the binding only when each is present. The first id not found
 * is named in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomFrameLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme_webtap.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentHomeThemeWebtapBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout appContainer;

  @NonNull
  public final LinearLayout appContainer2;

  @NonNull
  public final FrameLayout container;

  /**
   * pluginContainer is a GraphicZoomFrameLayout. The element under plugin_container must be that
   * class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final GraphicZoomFrameLayout pluginContainer;

  @NonNull
  public final LinearLayout scrollContainer;

  /**
   * Here status_bar is a HorizontalScrollView, while other layouts give the same id name to a
   * FragmentContainerView. Each binding declares the class used in its own layout.
   */
  @NonNull
  public final HorizontalScrollView statusBar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * appContainer, appContainer2 and scrollContainer are all LinearLayout. Their argument order
   * must match the fields or the wrong rows are bound.
   */
  public LayoutFragmentHomeThemeWebtapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appContainer, @NonNull LinearLayout appContainer2,
      @NonNull FrameLayout container, @NonNull GraphicZoomFrameLayout pluginContainer,
      @NonNull LinearLayout scrollContainer, @NonNull HorizontalScrollView statusBar,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.appContainer = appContainer;
    this.appContainer2 = appContainer2;
    this.container = container;
    this.pluginContainer = pluginContainer;
    this.scrollContainer = scrollContainer;
    this.statusBar = statusBar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeThemeWebtapBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeThemeWebtapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The explicit addView attaches before bind, so a
    // missing child throws after the root is in parent.
    View root = inflater.inflate(R.layout.layout_fragment_home_theme_webtap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeThemeWebtapBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from app_container to fragment_container. The earliest absent one in that order
    // is reported.
    missingId: {
      id = R.id.app_container;
      LinearLayout appContainer = ViewBindings.findChildViewById(rootView, id);
      if (appContainer == null) {
        break missingId;
      }

      id = R.id.app_container2;
      LinearLayout appContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (appContainer2 == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.plugin_container;
      GraphicZoomFrameLayout pluginContainer = ViewBindings.findChildViewById(rootView, id);
      if (pluginContainer == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      LinearLayout scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // A view under status_bar that is not a HorizontalScrollView throws ClassCastException here
      // instead of taking the null path.
      id = R.id.status_bar;
      HorizontalScrollView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root cast follows all lookups, so absent children are reported before a wrong root
      // class.
      return new LayoutFragmentHomeThemeWebtapBinding((LinearLayout) rootView, appContainer,
          appContainer2, container, pluginContainer, scrollContainer, statusBar, fragmentContainer);
    }
    // The resource name is taken from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
