/*
 * Binds layout_bottom_custom_app_item, whose root is a RelativeLayout holding a RecyclerView, back
 * and icon image views and a name TextView. bind checks the ids app_custom_content, back, icon and
 * name in that order, and all four must exist or a NullPointerException is thrown.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_bottom_custom_app_item.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutBottomCustomAppItemBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView appCustomContent;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView name;

  public LayoutBottomCustomAppItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView appCustomContent, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView icon, @NonNull TextView name) {
    this.rootView = rootView;
    this.appCustomContent = appCustomContent;
    this.back = back;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomCustomAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomCustomAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent supply layout params; addView attaches only when
    // requested, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_bottom_custom_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomCustomAppItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it naming the view that came back null.
    missingId: {
      id = R.id.app_custom_content;
      RecyclerView appCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (appCustomContent == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      // Reached only when none of the four lookups returned null.
      return new LayoutBottomCustomAppItemBinding((RelativeLayout) rootView, appCustomContent, back,
          icon, name);
    }
    // Example: if app_custom_content and back exist but icon is missing, id is R.id.icon and the
    // exception ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
