/*
 * Binds the lock screen preview layout. An image, a preview frame, a text and an apply button are
 * required, while a frame with the id container is optional. bind() checks the four required
 * children in order and throws on the first absent one. After constructing the binding, it looks
 * up container separately and stores whatever it finds, including null.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_lock_screen_preview.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentLockScreenPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final TextView useNum;

  @NonNull
  public final AppCompatTextView apply;

  /** The frame shown once the preview is set up; null when the layout has none. */
  @Nullable
  public ConstraintLayout container;

  /**
   * The constructor does not take container, so a binding built directly through it keeps
   * container null until a caller assigns it.
   */
  public LayoutFragmentLockScreenPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout previewLayout,
      @NonNull TextView useNum, @NonNull AppCompatTextView apply) {
    this.rootView = rootView;
    this.image = image;
    this.previewLayout = previewLayout;
    this.useNum = useNum;
    this.apply = apply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLockScreenPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLockScreenPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_lock_screen_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLockScreenPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // previewLayout and the root are both ConstraintLayout, but findChildViewById searches below
      // the root, so preview_layout must be a descendant and cannot be the root itself.
      id = R.id.preview_layout;
      ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.use_num;
      TextView useNum = ViewBindings.findChildViewById(rootView, id);
      if (useNum == null) {
        break missingId;
      }

      id = R.id.apply;
      AppCompatTextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      LayoutFragmentLockScreenPreviewBinding binding = new LayoutFragmentLockScreenPreviewBinding((ConstraintLayout) rootView, image,
          previewLayout, useNum, apply);
      // Unlike the required lookups, this one does not break on null, so a layout without
      // container binds without error and callers must check the field.
      binding.container = ViewBindings.findChildViewById(rootView, R.id.container);
      return binding;
    }
    // id is the last required id tried; the container lookup never sets it, so it cannot be
    // reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
