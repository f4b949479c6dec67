/*
 * Binds layout_fragment_app_manager_download: a LinearLayout root with two RecyclerView children
 * (content and download), an AppCompatImageView delete, a MusicCircleProgressBar progress and two
 * TextView children (size and status). bind() finds all six; it is called from both inflate
 * overloads or on a tree inflated elsewhere. Callers keep the returned instance and use its fields
 * in place of repeated lookups.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.mix.widget.MusicCircleProgressBar;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_manager_download.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentAppManagerDownloadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AppCompatImageView delete;

  /**
   * A RecyclerView here, unlike the download field of the download item binding, which is an image
   * view. The type must match what the layout puts under R.id.download, or bind() throws
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView download;

  @NonNull
  public final MusicCircleProgressBar progress;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView status;

  /**
   * Parameters follow the order of the lookups in bind(). Swapping the two RecyclerView arguments
   * or the two TextView arguments would still compile but put views in the wrong fields.
   */
  public LayoutFragmentAppManagerDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView content, @NonNull AppCompatImageView delete,
      @NonNull RecyclerView download, @NonNull MusicCircleProgressBar progress,
      @NonNull TextView size, @NonNull TextView status) {
    this.rootView = rootView;
    this.content = content;
    this.delete = delete;
    this.download = download;
    this.progress = progress;
    this.size = size;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppManagerDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppManagerDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_app_manager_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppManagerDownloadBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search. If progress is the first missing child, the throw names
    // progress, and size and status are skipped.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.download;
      RecyclerView download = ViewBindings.findChildViewById(rootView, id);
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

      return new LayoutFragmentAppManagerDownloadBinding((LinearLayout) rootView, content, delete,
          download, progress, size, status);
    }
    // Reached only after a break. The resource name is appended to the fixed message text with
    // String.concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
