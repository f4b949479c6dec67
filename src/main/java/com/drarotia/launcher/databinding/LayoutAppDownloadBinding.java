/*
 * Binds layout_app_download: a FrameLayout root with a button TextView, a MusicCircleProgressBar
 * and a standard ProgressBar. bind searches for them as button, progress, progress_bar, so callers
 * get either all three views or a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.mix.widget.MusicCircleProgressBar;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_app_download.xml. bind() looks up each child by id and names the first
 * missing one.
 */
public final class LayoutAppDownloadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView button;

  @NonNull
  public final MusicCircleProgressBar progress;

  @NonNull
  public final ProgressBar progressBar;

  public LayoutAppDownloadBinding(@NonNull FrameLayout rootView, @NonNull TextView button,
      @NonNull MusicCircleProgressBar progress, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.button = button;
    this.progress = progress;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent supply layout params; addView attaches only when
    // asked, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_app_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppDownloadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id left at the view that was not found.
    missingId: {
      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The progress and progressBar fields are two separate views, found by the ids progress and
      // progress_bar.
      id = R.id.progress;
      MusicCircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new LayoutAppDownloadBinding((FrameLayout) rootView, button, progress, progressBar);
    }
    // Example: if button is found but progress is not, id is R.id.progress and its full resource
    // name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
