/*
 * Resolves one wallpaper page: a CommonLoadLayout and a RecyclerView inside a RelativeLayout root.
 * bind looks up load_layout and then recycler_view, and builds the binding only when both exist.
 * The first missing id is named in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_wallpaper_item.xml (RelativeLayout root): loadLayout, recyclerView.
 */
public final class LayoutFragmentWallpaperItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CommonLoadLayout loadLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutFragmentWallpaperItemBinding(@NonNull RelativeLayout rootView, @NonNull CommonLoadLayout loadLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadLayout = loadLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentWallpaperItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWallpaperItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with the parent for layout params but without attaching. addView below attaches
    // only on request and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_wallpaper_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWallpaperItemBinding bind(@NonNull View rootView) {
    int id;
    // If load_layout is missing, recycler_view is never searched and the error reports load_layout
    // alone.
    missingId: {
      id = R.id.load_layout;
      CommonLoadLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a RelativeLayout.
      return new LayoutFragmentWallpaperItemBinding((RelativeLayout) rootView, loadLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
