/*
 * Binds layout_fragment_app_manager_download_item. It keeps the root as a plain View, together
 * with ten children: a FrameLayout content, four AppCompatImageView views (delete, download, icon,
 * statusIconView), a MusicCircleProgressBar, three TextView views (size, status, title) and a
 * plain View called line. bind() finds them in a fixed order; it is reached from either inflate
 * overload or called on a tree inflated by other code. Once built, the instance replaces the ten
 * separate lookups whenever these views are updated.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.mix.widget.MusicCircleProgressBar;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_manager_download_item.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentAppManagerDownloadItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView download;

  @NonNull
  public final MusicCircleProgressBar progress;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView status;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView statusIconView;

  /**
   * Eleven references are stored as given, in the same order as the lookups in bind(). Several
   * share a type, so a misordered call would compile without complaint.
   */
  public LayoutFragmentAppManagerDownloadItemBinding(@NonNull View rootView,
      @NonNull FrameLayout content, @NonNull AppCompatImageView delete,
      @NonNull AppCompatImageView download, @NonNull MusicCircleProgressBar progress,
      @NonNull TextView size, @NonNull TextView status, @NonNull AppCompatImageView icon,
      @NonNull View line, @NonNull TextView title, @NonNull AppCompatImageView statusIconView) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.download = download;
    this.progress = progress;
    this.size = size;
    this.status = status;
    this.icon = icon;
    this.line = line;
    this.title = title;
    this.statusIconView = statusIconView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppManagerDownloadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppManagerDownloadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is the item root itself. addView then
    // attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_fragment_app_manager_download_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppManagerDownloadItemBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups, each preceded by setting id. The first failure breaks out, so a tree that lacks
    // both line and title reports line.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      AppCompatImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.progress;
      MusicCircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      // findChildViewById is generic, so assigning the result to View places no class requirement
      // on it. Every other field here fails with ClassCastException if the view found is of the
      // wrong class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // status_icon_view is the last lookup, so it is only searched once the other nine children
      // are present.
      id = R.id.status_icon_view;
      AppCompatImageView statusIconView = ViewBindings.findChildViewById(rootView, id);
      if (statusIconView == null) {
        break missingId;
      }

      // The cast to View always succeeds, so any root class is accepted.
      return new LayoutFragmentAppManagerDownloadItemBinding((View) rootView, content, delete,
          download, progress, size, status, icon, line, title, statusIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
