/*
 * Binds layout_fragment_app_folder_item: a GraphicZoomLinearLayout root with two FrameLayout
 * children (content and downloadMaskLayout), two AppCompatImageView children (icon and iconBage)
 * and two TextView children (name and title). The inflate overloads build the tree and pass it to
 * bind(), which can also wrap a tree inflated elsewhere. The binding then serves as a holder, so
 * callers update these six views through its fields.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_folder_item.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentAppFolderItemBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomLinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * The view under R.id.download_mask_layout must be a FrameLayout or a subclass of it. Otherwise
   * the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final FrameLayout downloadMaskLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView iconBage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * The child parameters come in the same order as the lookups in bind(). The FrameLayout, image
   * and text pairs each share a type, so a swapped pair would still compile.
   */
  public LayoutFragmentAppFolderItemBinding(@NonNull GraphicZoomLinearLayout rootView,
      @NonNull FrameLayout content, @NonNull FrameLayout downloadMaskLayout,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView iconBage,
      @NonNull TextView name, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.downloadMaskLayout = downloadMaskLayout;
    this.icon = icon;
    this.iconBage = iconBage;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public GraphicZoomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached, so the caller decides where the
    // returned root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppFolderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_app_folder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppFolderItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing child ends the block with a break, and id still holds that child's id. With
    // icon_bage missing, the message names icon_bage, and name and title are never looked up.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.download_mask_layout;
      FrameLayout downloadMaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadMaskLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_bage;
      AppCompatImageView iconBage = ViewBindings.findChildViewById(rootView, id);
      if (iconBage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a GraphicZoomLinearLayout; all the child
      // lookups have succeeded by this point.
      return new LayoutFragmentAppFolderItemBinding((GraphicZoomLinearLayout) rootView, content,
          downloadMaskLayout, icon, iconBage, name, title);
    }
    // getResourceName turns the int id back into the package:id/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
