/*
 * Inflates or wraps a file-manager layout under a GraphicZoomConstraintLayout root and binds nine
 * descendants. These are two TextViews, a MusicCircleProgressBar and six views typed only as View.
 * bind resolves the IDs apk, clear, local, music, progress, remain, usb, used and video in that
 * order. It constructs the binding only after all nine are found. A missing ID ends the lookups at
 * once and is reported in a NullPointerException, so the later IDs are not checked.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;
import com.drarotia.launcher.service.plugin.builtin.mix.widget.MusicCircleProgressBar;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_utilities_file_manager.xml (GraphicZoomConstraintLayout root): apk, clear,
 * local, music, progress, remain, usb, used, video.
 */
public final class LayoutUtilitiesFileManagerBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  /**
   * Plain View fields like this one require only that the ID be present; any widget class in the
   * layout satisfies bind.
   */
  @NonNull
  public final View apk;

  @NonNull
  public final View clear;

  @NonNull
  public final View local;

  @NonNull
  public final View music;

  @NonNull
  public final MusicCircleProgressBar progress;

  @NonNull
  public final TextView remain;

  @NonNull
  public final View usb;

  @NonNull
  public final TextView used;

  @NonNull
  public final View video;

  public LayoutUtilitiesFileManagerBinding(@NonNull GraphicZoomConstraintLayout rootView, @NonNull View apk, @NonNull View clear, @NonNull View local, @NonNull View music, @NonNull MusicCircleProgressBar progress, @NonNull TextView remain, @NonNull View usb, @NonNull TextView used, @NonNull View video) {
    this.rootView = rootView;
    this.apk = apk;
    this.clear = clear;
    this.local = local;
    this.music = music;
    this.progress = progress;
    this.remain = remain;
    this.usb = usb;
    this.used = used;
    this.video = video;
  }

  @Override
  @NonNull
  public GraphicZoomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUtilitiesFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUtilitiesFileManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params, but attaching happens only in the branch below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.layout_utilities_file_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUtilitiesFileManagerBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so whichever of the nine IDs fails first is the one turned into
    // a resource name after the break.
    int id;
    missingId: {
      id = R.id.apk;
      View apk = ViewBindings.findChildViewById(rootView, id);
      if (apk == null) {
        break missingId;
      }

      id = R.id.clear;
      View clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.local;
      View local = ViewBindings.findChildViewById(rootView, id);
      if (local == null) {
        break missingId;
      }

      id = R.id.music;
      View music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.progress;
      // The result is cast to MusicCircleProgressBar, so a progress view of another class throws a
      // ClassCastException instead of the missing-view error.
      MusicCircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.remain;
      TextView remain = ViewBindings.findChildViewById(rootView, id);
      if (remain == null) {
        break missingId;
      }

      id = R.id.usb;
      View usb = ViewBindings.findChildViewById(rootView, id);
      if (usb == null) {
        break missingId;
      }

      id = R.id.used;
      TextView used = ViewBindings.findChildViewById(rootView, id);
      if (used == null) {
        break missingId;
      }

      id = R.id.video;
      View video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list, which matches the lookup
      // order.
      return new LayoutUtilitiesFileManagerBinding((GraphicZoomConstraintLayout) rootView, apk, clear, local, music, progress, remain, usb, used, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
