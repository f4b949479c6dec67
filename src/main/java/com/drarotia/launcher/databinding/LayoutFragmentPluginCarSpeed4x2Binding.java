/*
 * Binds the 4x2 car speed layout, which needs only its speed text view under a ConstraintLayout
 * root. inflate() hands the inflated tree to bind(). bind() throws with the resource name of speed
 * when that view is absent and otherwise returns the binding.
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
 * Binding for layout/layout_fragment_plugin_car_speed4x2.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentPluginCarSpeed4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView speed;

  public LayoutFragmentPluginCarSpeed4x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView speed) {
    this.rootView = rootView;
    this.speed = speed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCarSpeed4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCarSpeed4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and then optionally added with addView; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_car_speed4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCarSpeed4x2Binding bind(@NonNull View rootView) {
    int id;
    // Although only one child is looked up, the labelled block keeps the same error path as larger
    // bindings: a null result jumps past the constructor to the exception.
    missingId: {
      id = R.id.speed;
      TextView speed = ViewBindings.findChildViewById(rootView, id);
      if (speed == null) {
        break missingId;
      }

      // Reached only when the speed lookup succeeded.
      return new LayoutFragmentPluginCarSpeed4x2Binding((ConstraintLayout) rootView, speed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
