/*
 * Binds a layout with a ConstraintLayout root and a single AppCompatImageView child, bg. bind
 * returns the binding when bg is present and throws otherwise.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_float_amap_corner.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFloatAmapCornerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image view found under R.id.bg; the binding exposes no other child.
   */
  @NonNull
  public final AppCompatImageView bg;

  public LayoutFloatAmapCornerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg) {
    this.rootView = rootView;
    this.bg = bg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatAmapCornerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller adds the root where it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatAmapCornerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_float_amap_corner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatAmapCornerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one id is tried, so a failure here always reports bg.
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // Needs rootView to be a ConstraintLayout; any other type throws ClassCastException in this
      // cast.
      return new LayoutFloatAmapCornerBinding((ConstraintLayout) rootView, bg);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
