/*
 * Binds the views of a nested light app store entry whose root is a GraphicZoomLinearLayout
 * holding a RecyclerView, an icon and a DarkModeTextView name. inflate() creates the tree, bind()
 * finds each required child in turn and throws naming the first absent one, and the constructor
 * stores the views it found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_light_appstore_item_item.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentLightAppstoreItemItemBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomLinearLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed as DarkModeTextView, so the generic result of findChildViewById is cast to that type on
   * assignment; a plain TextView under this id would throw ClassCastException there.
   */
  @NonNull
  public final DarkModeTextView name;

  public LayoutFragmentLightAppstoreItemItemBinding(@NonNull GraphicZoomLinearLayout rootView,
      @NonNull RecyclerView content, @NonNull AppCompatImageView icon,
      @NonNull DarkModeTextView name) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public GraphicZoomLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLightAppstoreItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLightAppstoreItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_light_appstore_item_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLightAppstoreItemItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so the throw below reports the step that failed. For
      // example, a missing icon stops the chain right after content succeeded.
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      DarkModeTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Same child ids as the non-nested item binding but a different root type, so a tree from
      // that ConstraintLayout-rooted layout fails this cast.
      return new LayoutFragmentLightAppstoreItemItemBinding((GraphicZoomLinearLayout) rootView,
          content, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
