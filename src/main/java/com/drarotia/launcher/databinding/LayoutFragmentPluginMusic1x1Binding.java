/*
 * Wraps an inflated music 1x1 layout whose root is a ConstraintLayout and exposes its cover image
 * view as a field. Both inflate overloads end in bind, which can also be handed an existing view:
 * it looks up the cover child and builds the binding, or throws when cover is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_plugin_music1x1.xml (ConstraintLayout root): cover.
 */
public final class LayoutFragmentPluginMusic1x1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  public LayoutFragmentPluginMusic1x1Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginMusic1x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginMusic1x1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root rather than the parent,
    // while parent still supplies layout params; passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_music1x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginMusic1x1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      return new LayoutFragmentPluginMusic1x1Binding((ConstraintLayout) rootView, cover);
    }
    // Reached only through the break, so id still holds the constant whose lookup failed, and
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
