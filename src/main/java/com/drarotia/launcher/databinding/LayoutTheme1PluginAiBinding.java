/*
 * Wraps the FrameLayout root of a layout that exposes no child views, so the binding only offers
 * getRoot. inflate builds the tree and passes its root to bind, which checks for null and wraps
 * it.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_theme1_plugin_ai.xml.
 */
public final class LayoutTheme1PluginAiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public LayoutTheme1PluginAiBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTheme1PluginAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTheme1PluginAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; attachment is done below when requested, and a true
    // flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_theme1_plugin_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTheme1PluginAiBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only null guard. A root that is not a
    // FrameLayout makes the cast below throw ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutTheme1PluginAiBinding((FrameLayout) rootView);
  }
}
