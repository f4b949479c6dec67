/*
 * Exposes only the FrameLayout root of its layout, with no child lookups.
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
 * Binding for layout_lanri_via.xml.
 */
public final class LayoutLanriViaBinding implements ViewBinding {
  /**
   * Private here, so getRoot is the only way to reach the root from outside this class.
   */
  @NonNull
  private final FrameLayout rootView;

  public LayoutLanriViaBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLanriViaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLanriViaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attaching at this step keeps the return value as the layout root; addView below attaches
    // it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lanri_via, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLanriViaBinding bind(@NonNull View rootView) {
    // A null root yields a NullPointerException with the message rootView; a root that is not a
    // FrameLayout fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutLanriViaBinding((FrameLayout) rootView);
  }
}
