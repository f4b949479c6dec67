/*
 * Binds layout_fragment_status_bar_simple, a LinearLayout root whose only resolved child is
 * another LinearLayout, contentLayout. bind returns the binding when that child exists and
 * otherwise throws a NullPointerException naming content_layout.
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
import com.drarotia.launcherv4.R;

public final class LayoutFragmentStatusBarSimpleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same class as the root, but a separate view found by R.id.content_layout. It is not the value
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout contentLayout;

  public LayoutFragmentStatusBarSimpleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentStatusBarSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentStatusBarSimpleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.layout_fragment_status_bar_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentStatusBarSimpleBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, whose failure jumps past the return to the error path.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root.
      return new LayoutFragmentStatusBarSimpleBinding((LinearLayout) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
