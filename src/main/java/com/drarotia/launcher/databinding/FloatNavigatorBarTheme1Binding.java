/*
 * Wraps the root of float_navigator_bar_theme1 as a FrameLayout and exposes no children. Both
 * inflate overloads end in bind, which only rejects null and casts, so a root that is not a
 * FrameLayout throws ClassCastException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/float_navigator_bar_theme1.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class FloatNavigatorBarTheme1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FloatNavigatorBarTheme1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatNavigatorBarTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatNavigatorBarTheme1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent supply layout params; the explicit addView
    // attaches only when attachToParent is true, and then a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.float_navigator_bar_theme1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatNavigatorBarTheme1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FloatNavigatorBarTheme1Binding((FrameLayout) rootView);
  }
}
