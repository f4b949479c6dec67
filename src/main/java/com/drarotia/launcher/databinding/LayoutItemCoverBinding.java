/*
 * Binds the cover layout, a FrameLayout root holding a cover image and a background image, keeping
 * the root private behind getRoot. inflate creates the tree and bind resolves cover before
 * cover_bg, throwing if either is missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_item_cover.xml (FrameLayout root): cover, coverBg.
 */
public final class LayoutItemCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Unlike the root, the two images are public for direct use by callers.
   */
  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView coverBg;

  public LayoutItemCoverBinding(@NonNull FrameLayout rootView, @NonNull ImageView cover, @NonNull ImageView coverBg) {
    this.rootView = rootView;
    this.cover = cover;
    this.coverBg = coverBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the FrameLayout itself comes back for bind; attaching is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCoverBinding bind(@NonNull View rootView) {
    int id;
    // If cover is absent the block exits before cover_bg is tried, so only cover is named.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_bg;
      ImageView coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      // The root cast fails if the layout's top element is not a FrameLayout.
      return new LayoutItemCoverBinding((FrameLayout) rootView, cover, coverBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
