/*
 * Inflates or wraps a wallpaper filter layout under a FrameLayout root and binds seven
 * descendants. These are two GraphicZoomFrameLayouts, two RecyclerViews, an AppCompatImageView and
 * two TextViews. bind resolves them in field order and builds the binding only when all seven are
 * present. The first missing ID stops the lookups and is reported in a NullPointerException, so
 * the later IDs are not checked.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomFrameLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_wallpaper_filter.xml (FrameLayout root): classifyItemContainer,
 * classifyItemOtherRlv, close, ratioItemRlv, reset, sortItemContainer, sure.
 */
public final class LayoutWallpaperFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GraphicZoomFrameLayout classifyItemContainer;

  @NonNull
  public final RecyclerView classifyItemOtherRlv;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView ratioItemRlv;

  @NonNull
  public final TextView reset;

  @NonNull
  public final GraphicZoomFrameLayout sortItemContainer;

  @NonNull
  public final TextView sure;

  public LayoutWallpaperFilterBinding(@NonNull FrameLayout rootView, @NonNull GraphicZoomFrameLayout classifyItemContainer, @NonNull RecyclerView classifyItemOtherRlv, @NonNull AppCompatImageView close, @NonNull RecyclerView ratioItemRlv, @NonNull TextView reset, @NonNull GraphicZoomFrameLayout sortItemContainer, @NonNull TextView sure) {
    this.rootView = rootView;
    this.classifyItemContainer = classifyItemContainer;
    this.classifyItemOtherRlv = classifyItemOtherRlv;
    this.close = close;
    this.ratioItemRlv = ratioItemRlv;
    this.reset = reset;
    this.sortItemContainer = sortItemContainer;
    this.sure = sure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWallpaperFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWallpaperFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Only the addView below attaches the root, and it throws when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.layout_wallpaper_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWallpaperFilterBinding bind(@NonNull View rootView) {
    // Set before each lookup; if close is missing after both classify views resolve, the message
    // names close.
    int id;
    missingId: {
      id = R.id.classify_item_container;
      // The generic result is cast to GraphicZoomFrameLayout, so a view with this ID but another
      // class throws a ClassCastException.
      GraphicZoomFrameLayout classifyItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (classifyItemContainer == null) {
        break missingId;
      }

      id = R.id.classify_item_other_rlv;
      // Bound as a RecyclerView, which holds no adapter or layout manager from this binding;
      // callers set those up themselves.
      RecyclerView classifyItemOtherRlv = ViewBindings.findChildViewById(rootView, id);
      if (classifyItemOtherRlv == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.ratio_item_rlv;
      RecyclerView ratioItemRlv = ViewBindings.findChildViewById(rootView, id);
      if (ratioItemRlv == null) {
        break missingId;
      }

      id = R.id.reset;
      TextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.sort_item_container;
      GraphicZoomFrameLayout sortItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortItemContainer == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, while the two containers inside it are
      // GraphicZoomFrameLayouts.
      return new LayoutWallpaperFilterBinding((FrameLayout) rootView, classifyItemContainer, classifyItemOtherRlv, close, ratioItemRlv, reset, sortItemContainer, sure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
