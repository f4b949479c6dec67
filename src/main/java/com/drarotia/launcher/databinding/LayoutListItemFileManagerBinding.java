/*
 * Binds a file manager list row: a FrameLayout root with an icon, a selection image, a play image
 * and a title. inflate creates the row and delegates to bind, which resolves icon, im_select,
 * image_play and title in sequence. A binding exists only if all four are found; otherwise a
 * NullPointerException names the first absent id.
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
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_list_item_file_manager.xml (FrameLayout root): icon, imSelect, imagePlay,
 * title.
 */
public final class LayoutListItemFileManagerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView imSelect;

  @NonNull
  public final AppCompatImageView imagePlay;

  @NonNull
  public final TextView title;

  /**
   * Stores the root and the four children unchanged.
   */
  public LayoutListItemFileManagerBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView imSelect, @NonNull AppCompatImageView imagePlay, @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.imSelect = imSelect;
    this.imagePlay = imagePlay;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutListItemFileManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a row with no parent and so no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListItemFileManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the row root for bind while parent still shapes its layout
    // params; addView then attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_item_file_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListItemFileManagerBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for errors: with both im_select and title absent, im_select is the one
    // reported.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.im_select;
      AppCompatImageView imSelect = ViewBindings.findChildViewById(rootView, id);
      if (imSelect == null) {
        break missingId;
      }

      id = R.id.image_play;
      AppCompatImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a FrameLayout top element.
      return new LayoutListItemFileManagerBinding((FrameLayout) rootView, icon, imSelect, imagePlay, title);
    }
    // Reached only through a break, with id holding the failing lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
