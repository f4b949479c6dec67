/*
 * Binds a LinearLayout-rooted list item layout with ten named children. These are four images
 * (add, delete, icon, minus), two LinearLayout indicators, three AppCompatTextView fields (name,
 * pkg, time) and a RelativeLayout container. The inflate overloads build the tree from the layout
 * resource and pass its root to bind. bind resolves all ten in order and builds the binding only
 * when each one exists. bind can also wrap a tree inflated elsewhere, such as an existing item
 * view.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_setting_start_plan_item.xml (LinearLayout root): add, delete, icon,
 * indicatorNormal, indicatorSelected, minus, name, pkg, rlItem, time.
 */
public final class LayoutSettingStartPlanItemBinding implements ViewBinding {
  /**
   * Public, and getRoot returns this same view.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView add;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * The indicators are LinearLayouts; a different class at indicator_normal or indicator_selected
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout indicatorNormal;

  @NonNull
  public final LinearLayout indicatorSelected;

  @NonNull
  public final AppCompatImageView minus;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView pkg;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final AppCompatTextView time;

  /**
   * The arguments appear in the same order as the lookups in bind.
   */
  public LayoutSettingStartPlanItemBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView add, @NonNull AppCompatImageView delete, @NonNull AppCompatImageView icon, @NonNull LinearLayout indicatorNormal, @NonNull LinearLayout indicatorSelected, @NonNull AppCompatImageView minus, @NonNull AppCompatTextView name, @NonNull AppCompatTextView pkg, @NonNull RelativeLayout rlItem, @NonNull AppCompatTextView time) {
    this.root = root;
    this.add = add;
    this.delete = delete;
    this.icon = icon;
    this.indicatorNormal = indicatorNormal;
    this.indicatorSelected = indicatorSelected;
    this.minus = minus;
    this.name = name;
    this.pkg = pkg;
    this.rlItem = rlItem;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingStartPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the result is a detached root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingStartPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params. Attach stays false so the inflater returns the
    // item root, which bind needs, instead of the parent.
    View root = inflater.inflate(R.layout.layout_setting_start_plan_item, parent, false);
    // When true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingStartPlanItemBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in declaration order, with id updated before each. If add, delete and
    // icon exist but indicator_normal does not, the fourth lookup breaks with id set to
    // R.id.indicator_normal, and the remaining six ids are never searched.
    missingId: {
      id = R.id.add;
      AppCompatImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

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

      id = R.id.minus;
      AppCompatImageView minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pkg;
      AppCompatTextView pkg = ViewBindings.findChildViewById(rootView, id);
      if (pkg == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      // time is checked last, so a missing time is reported only after the other nine were found.
      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout.
      return new LayoutSettingStartPlanItemBinding((LinearLayout) rootView, add, delete, icon, indicatorNormal, indicatorSelected, minus, name, pkg, rlItem, time);
    }
    // Runs only after a break; the stored id becomes the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
