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
import com.drarotia.launcher.main.lockscreen.ClockView;
import com.drarotia.launcherv4.R;

/**
 * Binding for one start plan list item. The eleven views are fixed at construction and typed as
 * declared, so callers need no casts.
 */
public final class LayoutSettingStartPlanItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final ClockView add;

  @NonNull
  public final AppCompatImageView arrowImage;

  @NonNull
  public final AppCompatImageView badgeImage;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final RelativeLayout toggleLayout;

  public LayoutSettingStartPlanItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout actionContainer, @NonNull AppCompatTextView actionText, @NonNull ClockView add, @NonNull AppCompatImageView arrowImage, @NonNull AppCompatImageView badgeImage, @NonNull LinearLayout contentContainer, @NonNull AppCompatImageView iconImage, @NonNull AppCompatImageView statusIcon, @NonNull AppCompatTextView subtitleText, @NonNull AppCompatTextView titleText, @NonNull RelativeLayout toggleLayout) {
    this.root = root;
    this.actionContainer = actionContainer;
    this.actionText = actionText;
    this.add = add;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.contentContainer = contentContainer;
    this.iconImage = iconImage;
    this.statusIcon = statusIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toggleLayout = toggleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingStartPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingStartPlanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_setting_start_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingStartPlanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_container;
      LinearLayout actionContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.action_text;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.add;
      ClockView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      AppCompatImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.badge_image;
      AppCompatImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.status_icon;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toggle_layout;
      RelativeLayout toggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toggleLayout == null) {
        break missingId;
      }

      return new LayoutSettingStartPlanItemBinding((LinearLayout) rootView, actionContainer, actionText, add, arrowImage, badgeImage, contentContainer, iconImage, statusIcon, subtitleText, titleText, toggleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
