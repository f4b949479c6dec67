/*
 * Binds an HTTP utility card: file and icon images plus a website text inside a
 * GraphicZoomConstraintLayout root. bind looks up file, icon and website in order and builds the
 * binding only when each is present. Otherwise it throws a NullPointerException carrying the first
 * missing id's resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_utilties_http.xml (GraphicZoomConstraintLayout root): file, icon,
 * website.
 */
public final class LayoutFragmentUtiltiesHttpBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView file;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView website;

  public LayoutFragmentUtiltiesHttpBinding(@NonNull GraphicZoomConstraintLayout rootView, @NonNull AppCompatImageView file, @NonNull AppCompatImageView icon, @NonNull TextView website) {
    this.rootView = rootView;
    this.file = file;
    this.icon = icon;
    this.website = website;
  }

  @Override
  @NonNull
  public GraphicZoomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUtiltiesHttpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUtiltiesHttpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed for layout params, with attaching deferred to addView. addView runs
    // only on request and requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_utilties_http, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUtiltiesHttpBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for reporting. With both icon and website missing, the break at icon
    // stops the search and the message names icon.
    missingId: {
      id = R.id.file;
      AppCompatImageView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a GraphicZoomConstraintLayout.
      return new LayoutFragmentUtiltiesHttpBinding((GraphicZoomConstraintLayout) rootView, file, icon, website);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
