/*
 * Wraps the root of default_header_view as a FrameLayout and binds no child views. Both inflate
 * overloads end in bind, which only rejects a null view and casts it, so a root that is not a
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
 * Binding for layout/default_header_view.xml. bind() looks up each child by id and names the first
 * missing one.
 */
public final class DefaultHeaderViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public DefaultHeaderViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent supply layout params, and the addView below
    // attaches only on request; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.default_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultHeaderViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new DefaultHeaderViewBinding((FrameLayout) rootView);
  }
}
