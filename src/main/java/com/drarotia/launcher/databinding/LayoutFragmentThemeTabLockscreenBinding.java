/*
 * Binds layout_fragment_theme_tab_lockscreen, a FrameLayout root whose only resolved child is a
 * RecyclerView. inflate creates the tree, and bind either returns the binding or throws a
 * NullPointerException naming recyclerview when that view is missing.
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
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_theme_tab_lockscreen.xml (FrameLayout root): recyclerview.
 */
public final class LayoutFragmentThemeTabLockscreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed RecyclerView, so a view with this id of another class would throw a ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final RecyclerView recyclerview;

  public LayoutFragmentThemeTabLockscreenBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeTabLockscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeTabLockscreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only. addView attaches the root when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_theme_tab_lockscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeTabLockscreenBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup, and a null result breaks past the return to the error path.
    missingId: {
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root.
      return new LayoutFragmentThemeTabLockscreenBinding((FrameLayout) rootView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
