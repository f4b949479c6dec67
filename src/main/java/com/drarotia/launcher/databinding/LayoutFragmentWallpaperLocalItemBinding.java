/*
 * Wraps one inflated wallpaper list item so callers reach its delete frame, image and zoom label
 * through typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * resolves each child by id and fails fast with a NullPointerException naming the first id it
 * cannot find.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_wallpaper_local_item.xml (ConstraintLayout root): delete, image,
 * label.
 */
public final class LayoutFragmentWallpaperLocalItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final GraphicZoomTextView label;

  /**
   * Stores the views as given; bind is the path that checks them, so direct callers must pass
   * views taken from this layout themselves.
   */
  public LayoutFragmentWallpaperLocalItemBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout delete, @NonNull AppCompatImageView image, @NonNull GraphicZoomTextView label) {
    this.root = root;
    this.delete = delete;
    this.image = image;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFragmentWallpaperLocalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWallpaperLocalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for that parent, while
    // attaching is done below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_wallpaper_local_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWallpaperLocalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delete;
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = androidx.transition.R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      GraphicZoomTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayoutFragmentWallpaperLocalItemBinding((ConstraintLayout) rootView, delete, image, label);
    }
    // Reached only when a lookup broke out, so id still holds the failing id, and its resource
    // name (for example one ending in id/label) goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
