/*
 * Binds the web view screen's ConstraintLayout root to two CommonToolBar instances and a zoomable
 * frame container. Callers inflate a fresh tree or bind an existing one; either way bind resolves
 * close, container and toolbar in that order and throws on the first that is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.CommonToolBar;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomFrameLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_webview.xml (ConstraintLayout root): close, container, toolbar.
 */
public final class LayoutFragmentWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CommonToolBar close;

  @NonNull
  public final GraphicZoomFrameLayout container;

  @NonNull
  public final CommonToolBar toolbar;

  public LayoutFragmentWebviewBinding(@NonNull ConstraintLayout root, @NonNull CommonToolBar close, @NonNull GraphicZoomFrameLayout container, @NonNull CommonToolBar toolbar) {
    this.root = root;
    this.close = close;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the method gets the layout root back; if attachToParent is true the
    // root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.layout_fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup so the error path can report exactly which of the three
    // views was not found.
    missingId: {
      id = R.id.close;
      CommonToolBar close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      GraphicZoomFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Fails with ClassCastException instead if the layout root is not a ConstraintLayout.
      return new LayoutFragmentWebviewBinding((ConstraintLayout) rootView, close, container, toolbar);
    }
    // Only reached through a break; for example a layout lacking the toolbar id produces a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
