package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomFrameLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_activity_light_app_container.xml. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutActivityLightAppContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final GraphicZoomFrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView topView;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final AppCompatImageView optionalIcon;

  public LayoutActivityLightAppContainerBinding(@NonNull FrameLayout rootView, @NonNull GraphicZoomFrameLayout container, @NonNull TextView title, @NonNull AppCompatImageView topView, @NonNull AppCompatImageView rightIcon, @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView actionIcon, @NonNull AppCompatImageView optionalIcon) {
    this.rootView = rootView;
    this.container = container;
    this.title = title;
    this.topView = topView;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.actionIcon = actionIcon;
    this.optionalIcon = optionalIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityLightAppContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityLightAppContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_light_app_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityLightAppContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      GraphicZoomFrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_view;
      AppCompatImageView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.action_icon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.optional_icon;
      AppCompatImageView optionalIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionalIcon == null) {
        break missingId;
      }

      return new LayoutActivityLightAppContainerBinding((FrameLayout) rootView, container, title, topView, rightIcon, contentLayout, actionIcon, optionalIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
