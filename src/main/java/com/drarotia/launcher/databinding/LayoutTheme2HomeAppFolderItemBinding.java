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

/**
 * Binding for a theme2 home folder item. It holds the zoom root, the icon view and the title.
 */
public final class LayoutTheme2HomeAppFolderItemBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomLinearLayout rootView;

  @NonNull
  public final LocalAppIconViewTheme2 localAppIconView;

  @NonNull
  public final DarkModeTextView title;

  public LayoutTheme2HomeAppFolderItemBinding(@NonNull GraphicZoomLinearLayout rootView,
      @NonNull LocalAppIconViewTheme2 localAppIconView, @NonNull DarkModeTextView title) {
    this.rootView = rootView;
    this.localAppIconView = localAppIconView;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates the folder item layout and binds its two required children. If either child is
   * absent, it throws NullPointerException naming the first missing id.
   */
  @NonNull
  public static LayoutTheme2HomeAppFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, the inflated layout itself is returned and not added to parent.
    // Parent only supplies layout params and may be null.
    View root = inflater.inflate(R.layout.layout_theme2_home_app_folder_item, parent, false);
    int id;
    // id is set before each lookup, so after a break it holds the id that failed. Lookups run in
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.local_app_icon_view;
      LocalAppIconViewTheme2 localAppIconView = ViewBindings.findChildViewById(root, id);
      if (localAppIconView == null) {
        break missingId;
      }

      id = R.id.title;
      DarkModeTextView title = ViewBindings.findChildViewById(root, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a GraphicZoomLinearLayout. Any other root type throws
      // ClassCastException here.
      return new LayoutTheme2HomeAppFolderItemBinding((GraphicZoomLinearLayout) root,
          localAppIconView, title);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
