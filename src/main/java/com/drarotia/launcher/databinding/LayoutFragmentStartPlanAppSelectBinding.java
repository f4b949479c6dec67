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
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_start_plan_app_select.xml (LinearLayout root): close, content,
 * divider, icon, name, pkgName.
 */
public final class LayoutFragmentStartPlanAppSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pkgName;

  public LayoutFragmentStartPlanAppSelectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close, @NonNull FrameLayout content, @NonNull View divider, @NonNull AppCompatImageView icon, @NonNull TextView name, @NonNull TextView pkgName) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.divider = divider;
    this.icon = icon;
    this.name = name;
    this.pkgName = pkgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_start_plan_app_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pkg_name;
      TextView pkgName = ViewBindings.findChildViewById(rootView, id);
      if (pkgName == null) {
        break missingId;
      }

      return new LayoutFragmentStartPlanAppSelectBinding((LinearLayout) rootView, close, content, divider, icon, name, pkgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
