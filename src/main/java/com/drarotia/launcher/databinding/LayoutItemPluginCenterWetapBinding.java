/*
 * Binds a plugin center item whose RelativeLayout root holds an add image, a main image and a
 * title. The inflate overloads create the item and call bind, which finds add, image and title in
 * that order and throws for the first that is missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_item_plugin_center_wetap.xml (RelativeLayout root): add, image, title.
 */
public final class LayoutItemPluginCenterWetapBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  /**
   * Takes the views in bind's lookup order after the root.
   */
  public LayoutItemPluginCenterWetapBinding(@NonNull RelativeLayout root, @NonNull AppCompatImageView add, @NonNull AppCompatImageView image, @NonNull TextView title) {
    this.root = root;
    this.add = add;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemPluginCenterWetapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemPluginCenterWetapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation yields the RelativeLayout root; attaching, if requested, is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_plugin_center_wetap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemPluginCenterWetapBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so a break always reports the view that failed.
    missingId: {
      id = R.id.add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast ties this class to a RelativeLayout root; another root type throws
      // ClassCastException.
      return new LayoutItemPluginCenterWetapBinding((RelativeLayout) rootView, add, image, title);
    }
    // Resolves the failing id to a resource name, for example one ending in id/add when the add
    // image is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
