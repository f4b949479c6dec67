/*
 * Inflates or wraps an app item view tree and keeps typed references to four views found under its
 * GraphicZoomConstraintLayout root. Both inflate overloads end in bind. bind looks up each child
 * by resource ID in a fixed order and builds the binding only when every lookup succeeds.
 * Otherwise it throws a NullPointerException naming the first ID it could not find. All fields are
 * final and set once by the constructor, so a binding stays tied to the tree it was created from.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_theme2_custom_app_item.xml (GraphicZoomConstraintLayout root): bageIcon, bg,
 * icon, title.
 */
public final class LayoutTheme2CustomAppItemBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bageIcon;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final DarkModeTextView title;

  public LayoutTheme2CustomAppItemBinding(@NonNull GraphicZoomConstraintLayout rootView, @NonNull AppCompatImageView bageIcon, @NonNull AppCompatImageView bg, @NonNull AppCompatImageView icon, @NonNull DarkModeTextView title) {
    this.rootView = rootView;
    this.bageIcon = bageIcon;
    this.bg = bg;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public GraphicZoomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTheme2CustomAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so the caller supplies
    // them when adding it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTheme2CustomAppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // always left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_theme2_custom_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTheme2CustomAppItemBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so after a break out of the labelled block it still
    // names the view that was not found. For example, if bage_icon and bg are found but icon is
    // not, the exception reports the icon ID.
    int id;
    missingId: {
      id = R.id.bage_icon;
      AppCompatImageView bageIcon = ViewBindings.findChildViewById(rootView, id);
      if (bageIcon == null) {
        break missingId;
      }

      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to GraphicZoomConstraintLayout, so a view with any other root class fails
      // here with a ClassCastException even when all four children exist.
      return new LayoutTheme2CustomAppItemBinding((GraphicZoomConstraintLayout) rootView, bageIcon, bg, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
