/*
 * Binds one layout_fragment_setting_item row whose root is the custom GraphicZoomConstraintLayout.
 * bind looks up the icon, title and unread views in that order and builds the binding only when
 * all three exist. Otherwise it throws a NullPointerException naming the first absent id. Each
 * inflate call builds its own new view tree and binding.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_setting_item.xml (GraphicZoomConstraintLayout root): icon, title,
 * unread.
 */
public final class LayoutFragmentSettingItemBinding implements ViewBinding {
  /**
   * Typed as the custom root class, so callers get its own members from getRoot without a cast.
   */
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * unread is an ImageFilterView from the ConstraintLayout utils rather than a plain image view.
   */
  @NonNull
  public final ImageFilterView unread;

  public LayoutFragmentSettingItemBinding(@NonNull GraphicZoomConstraintLayout rootView, @NonNull AppCompatImageView icon, @NonNull TextView title, @NonNull ImageFilterView unread) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.unread = unread;
  }

  @Override
  @NonNull
  public GraphicZoomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent so the root's layout_ attributes become layout params for that
    // parent type. The addView below attaches the root only when asked.
    View root = inflater.inflate(R.layout.layout_fragment_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentSettingItemBinding bind(@NonNull View rootView) {
    // Holds the id being searched for, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Checked last, so if both title and unread are missing, title is reported.
      id = R.id.unread;
      ImageFilterView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // A root that is not a GraphicZoomConstraintLayout fails here with a ClassCastException,
      // even though all children were found.
      return new LayoutFragmentSettingItemBinding((GraphicZoomConstraintLayout) rootView, icon, title, unread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
