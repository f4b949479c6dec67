/*
 * Binds layout_fragment_setting_start: a RelativeLayout root with two FrameLayout children,
 * container and rootLayout. bind resolves both by id, container first, and throws a
 * NullPointerException naming the first one that is missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_setting_start.xml (RelativeLayout root): container, rootLayout.
 */
public final class LayoutFragmentSettingStartBinding implements ViewBinding {
  /**
   * The actual root returned by getRoot. It is a RelativeLayout and is distinct from the
   * FrameLayout field rootLayout below.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Despite its name, this is a child found by R.id.root_layout, not the binding's root.
   */
  @NonNull
  public final FrameLayout rootLayout;

  public LayoutFragmentSettingStartBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container, @NonNull FrameLayout rootLayout) {
    this.rootView = rootView;
    this.container = container;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentSettingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSettingStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_fragment_setting_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentSettingStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after container was found. If this lookup fails, id is R.id.root_layout and
      // the message names it.
      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, and any other root class throws a ClassCastException.
      return new LayoutFragmentSettingStartBinding((RelativeLayout) rootView, container, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
