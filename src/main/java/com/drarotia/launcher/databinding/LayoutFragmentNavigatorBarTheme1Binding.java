/*
 * Binds the theme1 variant of the navigator bar: a LinearLayout root holding a
 * GraphicZoomLinearLayout and a LinearLayout. inflate() builds the tree and passes it to bind(),
 * which finds pin_app, then linear_layout, and throws naming the first absent one.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_navigator_bar_theme1.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentNavigatorBarTheme1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final GraphicZoomLinearLayout pinApp;

  /**
   * linearLayout shares its type with the root but is a separate child, found under its own id and
   * never the root itself.
   */
  @NonNull
  public final LinearLayout linearLayout;

  public LayoutFragmentNavigatorBarTheme1Binding(@NonNull LinearLayout rootView,
      @NonNull GraphicZoomLinearLayout pinApp, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.pinApp = pinApp;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; with attachToParent true it must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_fragment_navigator_bar_theme1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If pin_app is absent, the break comes before linear_layout is searched, so the message
      // names pin_app even when both are missing.
      id = R.id.pin_app;
      GraphicZoomLinearLayout pinApp = ViewBindings.findChildViewById(rootView, id);
      if (pinApp == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if the layout used another root type, this cast would
      // throw.
      return new LayoutFragmentNavigatorBarTheme1Binding((LinearLayout) rootView, pinApp,
          linearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
