/*
 * Binds a LinearLayout-rooted item layout with an icon, two LinearLayout indicators (normal and
 * selected) and a RelativeLayout item container. The inflate overloads create the tree from the
 * layout resource and hand its root to bind. bind resolves the four children in order and throws a
 * NullPointerException naming the first missing one. Unlike a merge layout, the root here is the
 * inflated LinearLayout itself.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_setting_start_plan_item_add.xml (LinearLayout root): icon, indicatorNormal,
 * indicatorSelected, rlItem.
 */
public final class LayoutSettingStartPlanItemAddBinding implements ViewBinding {
  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout indicatorNormal;

  @NonNull
  public final LinearLayout indicatorSelected;

  @NonNull
  public final RelativeLayout rlItem;

  public LayoutSettingStartPlanItemAddBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView icon, @NonNull LinearLayout indicatorNormal, @NonNull LinearLayout indicatorSelected, @NonNull RelativeLayout rlItem) {
    this.root = root;
    this.icon = icon;
    this.indicatorNormal = indicatorNormal;
    this.indicatorSelected = indicatorSelected;
    this.rlItem = rlItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingStartPlanItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached, and no layout params are generated
    // from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingStartPlanItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attach false gives the root layout params for that parent while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.layout_setting_start_plan_item_add, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingStartPlanItemAddBinding bind(@NonNull View rootView) {
    int id;
    // The order is icon, indicator_normal, indicator_selected, rl_item. id always holds the
    // current lookup, so if icon is found and indicator_normal is not, the exception names
    // indicator_normal.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator_normal;
      LinearLayout indicatorNormal = ViewBindings.findChildViewById(rootView, id);
      if (indicatorNormal == null) {
        break missingId;
      }

      id = R.id.indicator_selected;
      LinearLayout indicatorSelected = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSelected == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // Requires rootView to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new LayoutSettingStartPlanItemAddBinding((LinearLayout) rootView, icon, indicatorNormal, indicatorSelected, rlItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
