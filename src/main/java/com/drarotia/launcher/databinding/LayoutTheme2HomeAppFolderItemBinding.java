/*
 * Inflates or wraps a folder item view tree and exposes its GraphicZoomLinearLayout root, a
 * LocalAppIconViewTheme2 and a DarkModeTextView found inside it. Inflation always goes through
 * bind. bind requires both children to be present and otherwise throws a NullPointerException
 * carrying the missing resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.app.widget.LocalAppIconViewTheme2;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;
import com.drarotia.launcherv4.R;

public final class LayoutTheme2HomeAppFolderItemBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomLinearLayout rootView;

  @NonNull
  public final LocalAppIconViewTheme2 localAppIconView;

  @NonNull
  public final DarkModeTextView title;

  public LayoutTheme2HomeAppFolderItemBinding(@NonNull GraphicZoomLinearLayout rootView, @NonNull LocalAppIconViewTheme2 localAppIconView, @NonNull DarkModeTextView title) {
    this.rootView = rootView;
    this.localAppIconView = localAppIconView;
    this.title = title;
  }

  @Override
  @NonNull
  public GraphicZoomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTheme2HomeAppFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTheme2HomeAppFolderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_theme2_home_app_folder_item, parent, false);
    // The root is attached here rather than by the inflater, and addView places it after parent's
    // existing children. A true flag with a null parent throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTheme2HomeAppFolderItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // local_app_icon_view is checked before title, so when both are missing only
      // local_app_icon_view is reported.
      id = R.id.local_app_icon_view;
      LocalAppIconViewTheme2 localAppIconView = ViewBindings.findChildViewById(rootView, id);
      if (localAppIconView == null) {
        break missingId;
      }

      id = R.id.title;
      DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a GraphicZoomLinearLayout; any other view passed to bind
      // throws a ClassCastException here after both lookups have succeeded.
      return new LayoutTheme2HomeAppFolderItemBinding((GraphicZoomLinearLayout) rootView, localAppIconView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
