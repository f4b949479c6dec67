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
 * Binding for a theme2 home app item: background, foreground, icon, title, delete button, download
 * area and update label.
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
  public final AppCompatImageView fg;

  @NonNull
  public final AppCompatTextView hasUpdate;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final DarkModeTextView title;

  public LayoutTheme2HomeAppItemBinding(@NonNull GraphicZoomConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull AppCompatImageView delete,
      @NonNull FrameLayout downloadLayout, @NonNull AppCompatImageView fg,
      @NonNull AppCompatTextView hasUpdate, @NonNull AppCompatImageView icon,
      @NonNull DarkModeTextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.delete = delete;
    this.downloadLayout = downloadLayout;
    this.fg = fg;
    this.hasUpdate = hasUpdate;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the app item layout and checks eight children in a fixed order. It returns only when
   * all eight are found.
   */
  @NonNull
  public static LayoutTheme2HomeAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Not attached to parent. The caller adds the returned root itself, and parent may be null.
    View root = inflater.inflate(R.layout.layout_theme2_home_app_item, parent, false);
    int id;
    // id always holds the id being checked. If a layout lacks both delete and icon, the error
    // names delete, because delete is checked first.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(root, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(root, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download_layout;
      FrameLayout downloadLayout = ViewBindings.findChildViewById(root, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(root, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.fg;
      AppCompatImageView fg = ViewBindings.findChildViewById(root, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.hasUpdate;
      AppCompatTextView hasUpdate = ViewBindings.findChildViewById(root, id);
      if (hasUpdate == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      DarkModeTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // Assumes the layout root is a GraphicZoomConstraintLayout. Another root type throws
      // ClassCastException.
      return new LayoutTheme2HomeAppItemBinding((GraphicZoomConstraintLayout) root, bg, delete,
          downloadLayout, fg, hasUpdate, icon, title);
    }
    // Reports the failing id by resource name, not by number.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
