/*
 * Gives the wallpaper preview screen typed access to nine child views of its ConstraintLayout
 * root, including a nested container, two plain views and a WallpaperSetView. Inflation and
 * binding are split: the inflate overloads only create the view tree and optionally attach it,
 * then hand it to bind, which looks up every id in a fixed order. Binding is all or nothing; one
 * absent view aborts with a NullPointerException and no partial object is returned.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.WallpaperSetView;
import com.drarotia.launcher.main.widgets.v4.AppCompatTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_wallpaper_preview.xml (ConstraintLayout root): container, dark,
 * imAvatar, image, label, light, num, setWallpaperView, tvName.
 */
public final class LayoutFragmentWallpaperPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View dark;

  @NonNull
  public final AppCompatImageView imAvatar;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final View light;

  @NonNull
  public final TextView num;

  @NonNull
  public final WallpaperSetView setWallpaperView;

  @NonNull
  public final TextView tvName;

  /**
   * Holds references only; it does not verify that the views belong together, which is why layout
   * code normally goes through bind.
   */
  public LayoutFragmentWallpaperPreviewBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout container, @NonNull View dark, @NonNull AppCompatImageView imAvatar, @NonNull AppCompatImageView image, @NonNull AppCompatTextView label, @NonNull View light, @NonNull TextView num, @NonNull WallpaperSetView setWallpaperView, @NonNull TextView tvName) {
    this.root = root;
    this.container = container;
    this.dark = dark;
    this.imAvatar = imAvatar;
    this.image = image;
    this.label = label;
    this.light = light;
    this.num = num;
    this.setWallpaperView = setWallpaperView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutFragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: parent is null and attachToParent is false, so the root has no
    // layout params until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWallpaperPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false even when attaching; the parent, if given, only supplies
    // layout params here, and the explicit addView below does the attaching, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_wallpaper_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWallpaperPreviewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path; because id is set
    // before every lookup, it always names the view that was missing when control leaves the block
    // early.
    missingId: {
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dark;
      View dark = ViewBindings.findChildViewById(rootView, id);
      if (dark == null) {
        break missingId;
      }

      id = R.id.im_avatar;
      AppCompatImageView imAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imAvatar == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.light;
      View light = ViewBindings.findChildViewById(rootView, id);
      if (light == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.set_wallpaper_view;
      WallpaperSetView setWallpaperView = ViewBindings.findChildViewById(rootView, id);
      if (setWallpaperView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other root type
      // raises ClassCastException here rather than a missing-id error.
      return new LayoutFragmentWallpaperPreviewBinding((ConstraintLayout) rootView, container, dark, imAvatar, image, label, light, num, setWallpaperView, tvName);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, for example
    // one ending in id/tv_name when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
