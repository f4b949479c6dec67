/*
 * Exposes the gearbox auto-mode and speed text views and a separator view from the 4x1 car speed
 * layout, whose root is a ConstraintLayout. Inflation and binding are split: inflate() builds and
 * optionally attaches the tree, then bind() finds the three children in order. bind() either
 * constructs the binding or throws for the first child that is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_car_speed4x1.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentPluginCarSpeed4x1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView gearboxAutoMode;

  @NonNull
  public final TextView speed;

  @NonNull
  public final View separatorView;

  public LayoutFragmentPluginCarSpeed4x1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gearboxAutoMode, @NonNull TextView speed, @NonNull View separatorView) {
    this.rootView = rootView;
    this.gearboxAutoMode = gearboxAutoMode;
    this.speed = speed;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCarSpeed4x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCarSpeed4x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the explicit addView below does, so attachToParent true with no
    // parent fails there.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_car_speed4x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCarSpeed4x1Binding bind(@NonNull View rootView) {
    int id;
    // Leaving the block by break skips the constructor, so no partly filled binding is ever
    // returned.
    missingId: {
      id = R.id.gearbox_auto_mode;
      TextView gearboxAutoMode = ViewBindings.findChildViewById(rootView, id);
      if (gearboxAutoMode == null) {
        break missingId;
      }

      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast requires this layout's top element to be a ConstraintLayout; any other type fails
      // with a ClassCastException.
      return new LayoutFragmentPluginCarSpeed4x1Binding((ConstraintLayout) rootView,
          gearboxAutoMode, speed, separatorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
