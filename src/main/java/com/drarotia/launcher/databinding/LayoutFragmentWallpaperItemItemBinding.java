/*
 * Exposes one wallpaper grid cell under a ConstraintLayout root: an image, id and label texts, a
 * number and a topic. bind looks up image, item_id, label, num and topic in that order. It returns
 * a binding only when all five are found, and the first missing id is named in a
 * NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_wallpaper_item_item.xml (ConstraintLayout root): image, itemId,
 * label, num, topic.
 */
public final class LayoutFragmentWallpaperItemItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Both itemId and label are GraphicZoomTextView, so a plain TextView at either id fails the
   * implicit cast with ClassCastException.
   */
  @NonNull
  public final GraphicZoomTextView itemId;

  @NonNull
  public final GraphicZoomTextView label;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView topic;

  public LayoutFragmentWallpaperItemItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image, @NonNull GraphicZoomTextView itemId, @NonNull GraphicZoomTextView label, @NonNull TextView num, @NonNull TextView topic) {
    this.rootView = rootView;
    this.image = image;
    this.itemId = itemId;
    this.label = label;
    this.num = num;
    this.topic = topic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentWallpaperItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWallpaperItemItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root matching layout params. addView
    // attaches it only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_wallpaper_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWallpaperItemItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is written before each search, a break at label, for example, leaves id equal to
    // R.id.label, and the message below names that entry.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_id;
      GraphicZoomTextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.label;
      GraphicZoomTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new LayoutFragmentWallpaperItemItemBinding((ConstraintLayout) rootView, image, itemId, label, num, topic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
