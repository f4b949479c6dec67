/*
 * Binds the wallpaper tab layout: a FrameLayout root holding a RecyclerView of topics and a
 * FrameLayout filter wrapper. Both inflate paths end in bind. bind looks up topics_rlv and then
 * wallpaper_filter_wrap, and throws a NullPointerException naming whichever is missing first.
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
 * Binding for layout_fragment_theme_tab_wallpaper.xml (FrameLayout root): topicsRlv,
 * wallpaperFilterWrap.
 */
public final class LayoutFragmentThemeTabWallpaperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView topicsRlv;

  @NonNull
  public final FrameLayout wallpaperFilterWrap;

  public LayoutFragmentThemeTabWallpaperBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView topicsRlv, @NonNull FrameLayout wallpaperFilterWrap) {
    this.rootView = rootView;
    this.topicsRlv = topicsRlv;
    this.wallpaperFilterWrap = wallpaperFilterWrap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeTabWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeTabWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout params.
    // Attaching happens through addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_theme_tab_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeTabWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // If topics_rlv is missing, wallpaper_filter_wrap is never searched, so the error reports only
    // the first gap.
    missingId: {
      id = R.id.topics_rlv;
      RecyclerView topicsRlv = ViewBindings.findChildViewById(rootView, id);
      if (topicsRlv == null) {
        break missingId;
      }

      id = R.id.wallpaper_filter_wrap;
      FrameLayout wallpaperFilterWrap = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperFilterWrap == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout.
      return new LayoutFragmentThemeTabWallpaperBinding((FrameLayout) rootView, topicsRlv, wallpaperFilterWrap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
