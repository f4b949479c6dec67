/*
 * Exposes the single RecyclerView inside the upload item's FrameLayout root, created through
 * inflate or taken from an existing tree through bind.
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
 * Binding for layout_fragment_wallpaper_upload_item.xml (FrameLayout root): recyclerView.
 */
public final class LayoutFragmentWallpaperUploadItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pairs the root with its list; both must come from the same inflated layout for getRoot and
   * recyclerView to agree.
   */
  public LayoutFragmentWallpaperUploadItemBinding(@NonNull FrameLayout root, @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFragmentWallpaperUploadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWallpaperUploadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout itself, which bind needs
    // for its cast; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_wallpaper_upload_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWallpaperUploadItemBinding bind(@NonNull View rootView) {
    int id;
    // With one required view the labeled block has a single exit: a missing recycler_view id
    // breaks out and is named in the exception.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new LayoutFragmentWallpaperUploadItemBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
