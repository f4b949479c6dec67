/*
 * Binds a lock screen item: an image, two zoomable text views for title and use, and a plain use
 * count text inside a ConstraintLayout root. inflate builds the item and passes it to bind, which
 * checks image, title, use and use_num in that order. Any absent id aborts binding with a
 * NullPointerException naming it.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_item_lock_screen.xml (ConstraintLayout root): image, title, use, useNum.
 */
public final class LayoutItemLockScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final GraphicZoomTextView title;

  @NonNull
  public final GraphicZoomTextView use;

  @NonNull
  public final TextView useNum;

  public LayoutItemLockScreenBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView image, @NonNull GraphicZoomTextView title, @NonNull GraphicZoomTextView use, @NonNull TextView useNum) {
    this.root = root;
    this.image = image;
    this.title = title;
    this.use = use;
    this.useNum = useNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutItemLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached variant; the root has no parent and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the item root because attachToRoot is false; addView attaches it
    // afterwards if requested, and a null parent then fails.
    View root = inflater.inflate(R.layout.layout_item_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLockScreenBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the return, so the code after it runs only for a missing
    // view.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      GraphicZoomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.use;
      GraphicZoomTextView use = ViewBindings.findChildViewById(rootView, id);
      if (use == null) {
        break missingId;
      }

      id = R.id.use_num;
      TextView useNum = ViewBindings.findChildViewById(rootView, id);
      if (useNum == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast.
      return new LayoutItemLockScreenBinding((ConstraintLayout) rootView, image, title, use, useNum);
    }
    // id is the last one assigned, for example use_num if the first three were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
