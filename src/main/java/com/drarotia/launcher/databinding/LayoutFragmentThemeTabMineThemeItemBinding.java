/*
 * Gives typed access to the views of one theme item layout so callers skip their own id lookups.
 * Both inflate overloads end in bind. bind checks six required child ids in a fixed order and
 * builds an instance only when each one exists under a ConstraintLayout root. Otherwise a
 * NullPointerException names the first absent id, so no caller ever holds a half-filled binding.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_theme_tab_mine_theme_item.xml (ConstraintLayout root): dayValid,
 * delete, icon, invalid, title, use.
 */
public final class LayoutFragmentThemeTabMineThemeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GraphicZoomTextView dayValid;

  @NonNull
  public final FrameLayout delete;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView invalid;

  @NonNull
  public final GraphicZoomTextView title;

  @NonNull
  public final GraphicZoomTextView use;

  public LayoutFragmentThemeTabMineThemeItemBinding(@NonNull ConstraintLayout rootView, @NonNull GraphicZoomTextView dayValid, @NonNull FrameLayout delete, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView invalid, @NonNull GraphicZoomTextView title, @NonNull GraphicZoomTextView use) {
    this.rootView = rootView;
    this.dayValid = dayValid;
    this.delete = delete;
    this.icon = icon;
    this.invalid = invalid;
    this.title = title;
    this.use = use;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeTabMineThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeTabMineThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false so it can build layout params suited
    // to that container, while attaching stays under this method's control. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.layout_fragment_theme_tab_mine_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeTabMineThemeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id to the outer variable before the lookup. A break therefore leaves id
    // holding the view that was not found, and the code after the block can name it.
    missingId: {
      id = R.id.day_valid;
      // findChildViewById searches the root's descendants. A view with this id but a different
      // class fails the implicit cast with ClassCastException rather than producing null.
      GraphicZoomTextView dayValid = ViewBindings.findChildViewById(rootView, id);
      if (dayValid == null) {
        break missingId;
      }

      id = R.id.delete;
      FrameLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.invalid;
      AppCompatImageView invalid = ViewBindings.findChildViewById(rootView, id);
      if (invalid == null) {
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

      return new LayoutFragmentThemeTabMineThemeItemBinding((ConstraintLayout) rootView, dayValid, delete, icon, invalid, title, use);
    }
    // Converts the failing integer id to its full package:type/entry resource name, so the message
    // names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
