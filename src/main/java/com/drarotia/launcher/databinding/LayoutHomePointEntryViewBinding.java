/*
 * Binds a LinearLayout root holding two image views, light_app and sf, for the home entry point.
 * inflate builds the tree and calls bind, which resolves light_app before sf and throws if either
 * is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_home_point_entry_view.xml (LinearLayout root): lightApp, sf.
 */
public final class LayoutHomePointEntryViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView lightApp;

  @NonNull
  public final AppCompatImageView sf;

  /**
   * Takes the views in the order bind resolves them.
   */
  public LayoutHomePointEntryViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView lightApp, @NonNull AppCompatImageView sf) {
    this.rootView = rootView;
    this.lightApp = lightApp;
    this.sf = sf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePointEntryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePointEntryViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the LinearLayout itself; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_home_point_entry_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePointEntryViewBinding bind(@NonNull View rootView) {
    int id;
    // The break-out block keeps id on the last attempted lookup, so when light_app is missing sf
    // is never looked up.
    missingId: {
      id = R.id.light_app;
      AppCompatImageView lightApp = ViewBindings.findChildViewById(rootView, id);
      if (lightApp == null) {
        break missingId;
      }

      id = R.id.sf;
      AppCompatImageView sf = ViewBindings.findChildViewById(rootView, id);
      if (sf == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; a different root type fails here.
      return new LayoutHomePointEntryViewBinding((LinearLayout) rootView, lightApp, sf);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
