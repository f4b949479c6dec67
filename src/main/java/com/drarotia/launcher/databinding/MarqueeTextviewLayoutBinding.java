/*
 * Binds a layout that is reached only through its FrameLayout root and has no child view fields.
 * inflate builds the view, bind wraps it, and getRoot hands back the same instance.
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
 * Binding for marquee_textview_layout.xml.
 */
public final class MarqueeTextviewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public MarqueeTextviewLayoutBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarqueeTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarqueeTextviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach stays false, so the parent only contributes layout params. When attachToParent is
    // true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.marquee_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarqueeTextviewLayoutBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and produce a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any root that is not a FrameLayout throws ClassCastException.
    return new MarqueeTextviewLayoutBinding((FrameLayout) rootView);
  }
}
