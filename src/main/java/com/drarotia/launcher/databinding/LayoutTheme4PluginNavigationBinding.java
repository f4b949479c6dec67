/*
 * Inflates or wraps a navigation plugin layout and exposes its ConstraintLayout root with an
 * AppCompatImageView and an AppCompatTextView found under it. bind resolves source_icon and then
 * title, and it creates the binding only when both resolve.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_theme4_plugin_navigation.xml (ConstraintLayout root): sourceIcon, title.
 */
public final class LayoutTheme4PluginNavigationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sourceIcon;

  @NonNull
  public final AppCompatTextView title;

  public LayoutTheme4PluginNavigationBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView sourceIcon, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.sourceIcon = sourceIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTheme4PluginNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller supplies layout params when adding the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTheme4PluginNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is honoured only by the addView below, so a null parent with true throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_theme4_plugin_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTheme4PluginNavigationBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup. After a break it becomes a resource name, so a layout
    // missing source_icon gives a message naming source_icon.
    int id;
    missingId: {
      id = R.id.source_icon;
      AppCompatImageView sourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (sourceIcon == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; other view types fail here after both
      // children were found.
      return new LayoutTheme4PluginNavigationBinding((ConstraintLayout) rootView, sourceIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
