/*
 * Inflates or wraps a home app item layout and binds eight named descendants of its
 * GraphicZoomConstraintLayout root. Among them are a FrameLayout, a ProgressBar, several
 * AppCompatImageViews and two text views. Both inflate overloads go through bind, so a binding
 * exists only once all eight lookups have succeeded. bind checks the IDs in a fixed order and
 * throws a NullPointerException naming the first one it cannot find. A layout edit that drops or
 * renames any of these views therefore shows up as that exception when the layout is inflated.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_theme2_home_app_item.xml (GraphicZoomConstraintLayout root): bg, delete,
 * downloadLayout, downloadProgress, fg, hasUpdate, icon, title.
 */
public final class LayoutTheme2HomeAppItemBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final FrameLayout downloadLayout;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final AppCompatImageView fg;

  @NonNull
  public final AppCompatTextView hasUpdate;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final DarkModeTextView title;

  public LayoutTheme2HomeAppItemBinding(@NonNull GraphicZoomConstraintLayout rootView, @NonNull AppCompatImageView bg, @NonNull AppCompatImageView delete, @NonNull FrameLayout downloadLayout, @NonNull ProgressBar downloadProgress, @NonNull AppCompatImageView fg, @NonNull AppCompatTextView hasUpdate, @NonNull AppCompatImageView icon, @NonNull DarkModeTextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.delete = delete;
    this.downloadLayout = downloadLayout;
    this.downloadProgress = downloadProgress;
    this.fg = fg;
    this.hasUpdate = hasUpdate;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public GraphicZoomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTheme2HomeAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout params taken
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTheme2HomeAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added by addView below
    // instead. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_theme2_home_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTheme2HomeAppItemBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so the failure path after the labelled block can turn the
    // last attempted ID into a resource name for the message.
    int id;
    missingId: {
      id = R.id.bg;
      // The generic result of findChildViewById is cast to the declared local type. A view that
      // has this ID but a different class fails with a ClassCastException rather than the
      // missing-view exception.
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download_layout;
      FrameLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.fg;
      AppCompatImageView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      // The ID is hasUpdate, not snake case like the others, and the field keeps that same name.
      id = R.id.hasUpdate;
      AppCompatTextView hasUpdate = ViewBindings.findChildViewById(rootView, id);
      if (hasUpdate == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the lookup order
      // above; all eight are known to be non-null at this point.
      return new LayoutTheme2HomeAppItemBinding((GraphicZoomConstraintLayout) rootView, bg, delete, downloadLayout, downloadProgress, fg, hasUpdate, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
