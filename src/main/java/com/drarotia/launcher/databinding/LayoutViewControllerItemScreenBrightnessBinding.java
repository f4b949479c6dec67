/*
 * Wraps a ConstraintLayout root and the SlideView field bg found under it. Each inflate overload
 * ends in bind, which throws a NullPointerException naming the bg ID when that view is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.controller.widgets.SlideView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_view_controller_item_screen_brightness.xml (ConstraintLayout root): bg.
 */
public final class LayoutViewControllerItemScreenBrightnessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SlideView bg;

  public LayoutViewControllerItemScreenBrightnessBinding(@NonNull ConstraintLayout rootView, @NonNull SlideView bg) {
    this.rootView = rootView;
    this.bg = bg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewControllerItemScreenBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewControllerItemScreenBrightnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is handled by addView below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_controller_item_screen_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewControllerItemScreenBrightnessBinding bind(@NonNull View rootView) {
    // Holds the bg ID so the exception after the labelled block can report it by resource name.
    int id;
    missingId: {
      id = R.id.bg;
      // The generic lookup is cast to SlideView; a view with this ID but another class throws a
      // ClassCastException.
      SlideView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new LayoutViewControllerItemScreenBrightnessBinding((ConstraintLayout) rootView, bg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
