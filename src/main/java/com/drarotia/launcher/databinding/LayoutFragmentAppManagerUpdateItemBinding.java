/*
 * Binds layout_fragment_app_manager_update_item: a ConstraintLayout root with a FrameLayout
 * content, an AppCompatImageView icon, three TextView children (size, title, version), a plain
 * View updateBatch and an AppDownloadButton download. bind() requires all seven; it is reached
 * through either inflate overload or called on a tree inflated elsewhere. The instance then gives
 * typed access to each of them, the download button included.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_manager_update_item.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentAppManagerUpdateItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  @NonNull
  public final View updateBatch;

  @NonNull
  public final TextView version;

  /**
   * If the view under R.id.download is not an AppDownloadButton, the assignment in bind() throws
   * ClassCastException.
   */
  @NonNull
  public final AppDownloadButton download;

  /**
   * Parameter order mirrors the lookups in bind(). The last parameter is the download button,
   * which is looked up after version.
   */
  public LayoutFragmentAppManagerUpdateItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull AppCompatImageView icon, @NonNull TextView size,
      @NonNull TextView title, @NonNull View updateBatch, @NonNull TextView version,
      @NonNull AppDownloadButton download) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.size = size;
    this.title = title;
    this.updateBatch = updateBatch;
    this.version = version;
    this.download = download;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppManagerUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppManagerUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_app_manager_update_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppManagerUpdateItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups in order. With content found but icon missing, id is R.id.icon at the break,
    // and the message names icon.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_batch;
      View updateBatch = ViewBindings.findChildViewById(rootView, id);
      if (updateBatch == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.download;
      AppDownloadButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout fails with ClassCastException for any other root class.
      return new LayoutFragmentAppManagerUpdateItemBinding((ConstraintLayout) rootView, content,
          icon, size, title, updateBatch, version, download);
    }
    // getResourceName gives the package:id/entry form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
