/*
 * Binds the image browser's floating frame: a ConstraintLayout root with a WallpagerContainerView
 * media area, a WallpaperSetView, a bottom view and a CommonToolBar. Callers use inflate to create
 * and optionally attach the tree, or bind to wrap an existing one; both end in the same id checks.
 * A binding is returned only when all four children are present.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.CommonToolBar;
import com.drarotia.launcher.main.widgets.WallpagerContainerView;
import com.drarotia.launcher.main.widgets.WallpaperSetView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_image_browser_down_float_frame.xml (ConstraintLayout root): media, setView,
 * setWallpaperBottom, toolbar.
 */
public final class LayoutImageBrowserDownFloatFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final WallpagerContainerView media;

  @NonNull
  public final WallpaperSetView setView;

  @NonNull
  public final View setWallpaperBottom;

  @NonNull
  public final CommonToolBar toolbar;

  public LayoutImageBrowserDownFloatFrameBinding(@NonNull ConstraintLayout root, @NonNull WallpagerContainerView media, @NonNull WallpaperSetView setView, @NonNull View setWallpaperBottom, @NonNull CommonToolBar toolbar) {
    this.root = root;
    this.media = media;
    this.setView = setView;
    this.setWallpaperBottom = setWallpaperBottom;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutImageBrowserDownFloatFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached instance with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageBrowserDownFloatFrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here returns the layout root so bind can cast it; the parent still supplies
    // layout params, and addView below attaches when asked, needing a non-null parent.
    View root = inflater.inflate(R.layout.layout_image_browser_down_float_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageBrowserDownFloatFrameBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early on the first missing child; because id was assigned just before that
    // lookup, the error names it, for example set_view when only the WallpaperSetView is absent.
    missingId: {
      id = R.id.media;
      WallpagerContainerView media = ViewBindings.findChildViewById(rootView, id);
      if (media == null) {
        break missingId;
      }

      id = R.id.set_view;
      WallpaperSetView setView = ViewBindings.findChildViewById(rootView, id);
      if (setView == null) {
        break missingId;
      }

      id = R.id.set_wallpaper_bottom;
      View setWallpaperBottom = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout or this cast throws.
      return new LayoutImageBrowserDownFloatFrameBinding((ConstraintLayout) rootView, media, setView, setWallpaperBottom, toolbar);
    }
    // getResourceName converts the integer id into package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
