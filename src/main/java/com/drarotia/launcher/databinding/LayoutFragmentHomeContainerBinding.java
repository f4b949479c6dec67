/*
 * Inflates R.layout.layout_fragment_home_container and wraps its FrameLayout root; bind looks up
 * no children, so it only rejects null and casts.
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
 * Binding for layout/layout_fragment_home_container.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentHomeContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutFragmentHomeContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams. It receives the view below when attachToParent is true,
    // and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_home_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeContainerBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check is what gives a null root a NullPointerException
    // with the message rootView; the cast below throws ClassCastException for a root that is not a
    // FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutFragmentHomeContainerBinding((FrameLayout) rootView);
  }
}
