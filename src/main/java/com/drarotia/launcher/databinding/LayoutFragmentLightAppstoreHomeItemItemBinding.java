/*
 * Binds the views of one light app store home item to typed fields: a GraphicZoomLinearLayout root
 * holding three margin views, an icon and a name. inflate() creates the tree without attaching it
 * unless asked, then hands it to bind(). bind() fetches the five children in a fixed order and
 * builds the binding only when all of them exist.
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
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_light_appstore_home_item_item.xml. bind() looks up each child
 * by id and names the first missing one.
 */
public final class LayoutFragmentLightAppstoreHomeItemItemBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomLinearLayout rootView;

  /**
   * bottomMargin, leftMargin and rightMargin are typed as plain View, so callers get only View
   * methods such as visibility or layout params on them without a cast.
   */
  @NonNull
  public final View bottomMargin;

  @NonNull
  public final View leftMargin;

  @NonNull
  public final View rightMargin;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  public LayoutFragmentLightAppstoreHomeItemItemBinding(@NonNull GraphicZoomLinearLayout rootView,
      @NonNull View bottomMargin, @NonNull View leftMargin, @NonNull View rightMargin,
      @NonNull AppCompatImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.bottomMargin = bottomMargin;
    this.leftMargin = leftMargin;
    this.rightMargin = rightMargin;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public GraphicZoomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLightAppstoreHomeItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLightAppstoreHomeItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_light_appstore_home_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLightAppstoreHomeItemItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was missing.
    int id;
    missingId: {
      // Lookups run bottom, left, right, icon, name. With both left_margin and name missing, the
      // break happens at left_margin and only that id is reported.
      id = R.id.bottom_margin;
      View bottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (bottomMargin == null) {
        break missingId;
      }

      id = R.id.left_margin;
      View leftMargin = ViewBindings.findChildViewById(rootView, id);
      if (leftMargin == null) {
        break missingId;
      }

      id = R.id.right_margin;
      View rightMargin = ViewBindings.findChildViewById(rootView, id);
      if (rightMargin == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the root itself to be a GraphicZoomLinearLayout, since findChildViewById
      // searches only beneath the root and never checks the root.
      return new LayoutFragmentLightAppstoreHomeItemItemBinding((GraphicZoomLinearLayout) rootView,
          bottomMargin, leftMargin, rightMargin, icon, name);
    }
    // getResourceName turns the int id into its full resource name, which makes the message
    // readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
