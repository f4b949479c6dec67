/*
 * Inflates R.layout.layout_fragment_backup_restore_item and binds its ConstraintLayout root to
 * seven children: three image views, two TextViews, a MusicCircleProgressBar and a ProgressBar.
 * The image views use the AppCompatImageView class from com.drarotia.launcher.main.widgets.v4, not
 * the androidx one imported by other bindings here, so their ids must hold that class. bind
 * returns only when all seven are found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.v4.AppCompatImageView;
import com.drarotia.launcher.service.plugin.builtin.mix.widget.MusicCircleProgressBar;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_backup_restore_item.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentBackupRestoreItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView installTip;

  /**
   * progress and progressBar are two views under different ids: progress is a
   * MusicCircleProgressBar and progressBar an android ProgressBar.
   */
  @NonNull
  public final MusicCircleProgressBar progress;

  @NonNull
  public final AppCompatImageView selectView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed, like icon and selectView, as the widgets.v4 AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView statusImage;

  public LayoutFragmentBackupRestoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView installTip,
      @NonNull MusicCircleProgressBar progress, @NonNull AppCompatImageView selectView,
      @NonNull TextView title, @NonNull ProgressBar progressBar,
      @NonNull AppCompatImageView statusImage) {
    this.rootView = rootView;
    this.icon = icon;
    this.installTip = installTip;
    this.progress = progress;
    this.selectView = selectView;
    this.title = title;
    this.progressBar = progressBar;
    this.statusImage = statusImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentBackupRestoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentBackupRestoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_backup_restore_item, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentBackupRestoreItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is icon, install_tip, progress, select_view, title, progress_bar, status_image.
    // For example, if progress is absent, id stays R.id.progress at the break and the four later
    // ids are not searched.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.install_tip;
      TextView installTip = ViewBindings.findChildViewById(rootView, id);
      if (installTip == null) {
        break missingId;
      }

      id = R.id.progress;
      MusicCircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.select_view;
      AppCompatImageView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status_image;
      AppCompatImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutFragmentBackupRestoreItemBinding((ConstraintLayout) rootView, icon,
          installTip, progress, selectView, title, progressBar, statusImage);
    }
    // Reached only through a break; getResourceName supplies the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
