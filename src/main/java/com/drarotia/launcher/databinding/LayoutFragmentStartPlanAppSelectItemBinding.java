/*
 * Binds one layout_fragment_start_plan_app_select_item row: a LinearLayout with a divider, an icon
 * and two AppCompatTextViews, name and pkgName. bind resolves the four children in that order and
 * stops at the first missing one with a NullPointerException naming its id. A returned binding
 * therefore has every field non-null, and each inflate call builds a separate row.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_start_plan_app_select_item.xml (LinearLayout root): divider, icon,
 * name, pkgName.
 */
public final class LayoutFragmentStartPlanAppSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A plain View, so only View methods such as visibility changes apply to it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * name and pkgName share the AppCompatTextView type, so passing them to the constructor in
   * swapped order would still compile. Keep the order used in bind.
   */
  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView pkgName;

  public LayoutFragmentStartPlanAppSelectItemBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull AppCompatImageView icon, @NonNull AppCompatTextView name, @NonNull AppCompatTextView pkgName) {
    this.rootView = rootView;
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
  public static LayoutFragmentStartPlanAppSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for layout params. Attachment happens only through addView, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_start_plan_app_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, and its value after a break is what the exception reports.
    missingId: {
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
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // pkg_name is checked last, so it is reported only when divider, icon and name were all
      // found.
      id = R.id.pkg_name;
      AppCompatTextView pkgName = ViewBindings.findChildViewById(rootView, id);
      if (pkgName == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root cast expects a
      // LinearLayout.
      return new LayoutFragmentStartPlanAppSelectItemBinding((LinearLayout) rootView, divider, icon, name, pkgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
