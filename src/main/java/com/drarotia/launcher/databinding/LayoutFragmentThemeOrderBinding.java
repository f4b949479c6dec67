/*
 * Binds layout_fragment_theme_order: a FrameLayout root with a CommonLoadLayout, a RecyclerView
 * and a plain View named rvEmpty. bind looks up load, recyclerview and rv_empty in that order. It
 * returns a binding only when all three exist and otherwise throws a NullPointerException naming
 * the first missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_theme_order.xml (FrameLayout root): load, recyclerview, rvEmpty.
 */
public final class LayoutFragmentThemeOrderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A custom CommonLoadLayout, and this class only stores the reference.
   */
  @NonNull
  public final CommonLoadLayout load;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A plain View, so only View methods such as visibility apply to it without a cast.
   */
  @NonNull
  public final View rvEmpty;

  public LayoutFragmentThemeOrderBinding(@NonNull FrameLayout rootView, @NonNull CommonLoadLayout load, @NonNull RecyclerView recyclerview, @NonNull View rvEmpty) {
    this.rootView = rootView;
    this.load = load;
    this.recyclerview = recyclerview;
    this.rvEmpty = rvEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for layout params and attached only through addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_theme_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeOrderBinding bind(@NonNull View rootView) {
    int id;
    // All three lookups break to the shared error path. load is checked first, so it is reported
    // if several views are missing.
    missingId: {
      id = R.id.load;
      CommonLoadLayout load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rv_empty;
      View rvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rvEmpty == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout.
      return new LayoutFragmentThemeOrderBinding((FrameLayout) rootView, load, recyclerview, rvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
