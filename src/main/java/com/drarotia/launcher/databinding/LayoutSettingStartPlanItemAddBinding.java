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
import com.drarotia.launcher.main.lockscreen.ClockView;
import com.drarotia.launcherv4.R;

/**
 * Binding for the add entry of the start plan list. leftContainer and rightContainer share a type,
 * so their position in the constructor decides which is which.
 */
public final class LayoutSettingStartPlanItemAddBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ClockView add;

  @NonNull
  public final RelativeLayout addButton;

  @NonNull
  public final AppCompatImageView addIcon;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  public LayoutSettingStartPlanItemAddBinding(@NonNull LinearLayout root, @NonNull ClockView add, @NonNull RelativeLayout addButton, @NonNull AppCompatImageView addIcon, @NonNull LinearLayout leftContainer, @NonNull LinearLayout rightContainer) {
    this.root = root;
    this.add = add;
    this.addButton = addButton;
    this.addIcon = addIcon;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingStartPlanItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingStartPlanItemAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_setting_start_plan_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingStartPlanItemAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add;
      ClockView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_button;
      RelativeLayout addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.add_icon;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.left_container;
      LinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      LinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      return new LayoutSettingStartPlanItemAddBinding((LinearLayout) rootView, add, addButton, addIcon, leftContainer, rightContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
