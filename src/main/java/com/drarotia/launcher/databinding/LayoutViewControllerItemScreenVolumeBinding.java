/*
 * Wraps a ConstraintLayout root with four descendants: a SlideView, an AppCompatImageView and two
 * TextViews, one of which is title. bind looks up bg, icon, value and title in that order. It
 * builds the binding only when all four resolve and otherwise throws naming the first missing ID.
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
import com.drarotia.launcher.main.controller.widgets.SlideView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_view_controller_item_screen_volume.xml (ConstraintLayout root): bg, icon,
 * value.
 */
public final class LayoutViewControllerItemScreenVolumeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared first but passed as the constructor's last parameter, so direct constructor calls
   * must follow the parameter order, not the field order.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final SlideView bg;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView value;

  public LayoutViewControllerItemScreenVolumeBinding(@NonNull ConstraintLayout rootView, @NonNull SlideView bg, @NonNull AppCompatImageView icon, @NonNull TextView value, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
    this.bg = bg;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewControllerItemScreenVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving attachment and layout params to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewControllerItemScreenVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is attached only by addView below, which throws if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.layout_view_controller_item_screen_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewControllerItemScreenVolumeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; for example, with bg and icon found but value missing, the
    // message names value.
    int id;
    missingId: {
      id = R.id.bg;
      SlideView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments follow the constructor's order (bg, icon, value, title), so title comes last
      // here even though its field is declared first.
      return new LayoutViewControllerItemScreenVolumeBinding((ConstraintLayout) rootView, bg, icon, value, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
