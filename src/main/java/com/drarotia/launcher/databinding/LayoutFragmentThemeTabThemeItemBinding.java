package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView;
import com.drarotia.launcherv4.R;

public final class LayoutFragmentThemeTabThemeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView leftBadgeIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatImageView rightBadgeIcon;

  @NonNull
  public final GraphicZoomTextView titleText;

  @NonNull
  public final TextView topicText;

  @NonNull
  public final TextView useNumberText;

  /**
   * priceText, topicText and useNumberText are all TextView, so this argument order is the only
   * guard against silently binding one to another.
   */
  public LayoutFragmentThemeTabThemeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView leftBadgeIcon,
      @NonNull TextView priceText, @NonNull AppCompatImageView rightBadgeIcon,
      @NonNull GraphicZoomTextView titleText, @NonNull TextView topicText,
      @NonNull TextView useNumberText) {
    this.rootView = rootView;
    this.icon = icon;
    this.leftBadgeIcon = leftBadgeIcon;
    this.priceText = priceText;
    this.rightBadgeIcon = rightBadgeIcon;
    this.titleText = titleText;
    this.topicText = topicText;
    this.useNumberText = useNumberText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout params apply only once
   * the caller adds it to a parent. Throws NullPointerException if any required child is absent.
   */
  @NonNull
  public static LayoutFragmentThemeTabThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.layout_fragment_theme_tab_theme_item, null, false);
    // Always holds the ID of the latest lookup, so after a break it names exactly the child that
    // was not found.
    int id;
    // Each null lookup breaks out of this block to the shared error path below; only a complete
    // set of views reaches the return.
    missingId: {
      id = R.id.bage_tv;
      TextView bageTv = ViewBindings.findChildViewById(root, id);
      if (bageTv == null) {
        break missingId;
      }

      id = androidx.media.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(root, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_bage_icon;
      AppCompatImageView leftBadgeIcon = ViewBindings.findChildViewById(root, id);
      if (leftBadgeIcon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(root, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.right_bage_icon;
      AppCompatImageView rightBadgeIcon = ViewBindings.findChildViewById(root, id);
      if (rightBadgeIcon == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      GraphicZoomTextView titleText = ViewBindings.findChildViewById(root, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(root, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.use_number;
      TextView useNumber = ViewBindings.findChildViewById(root, id);
      if (useNumber == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is ever changed from a
      // ConstraintLayout.
      return new LayoutFragmentThemeTabThemeItemBinding((ConstraintLayout) root, icon,
          leftBadgeIcon, price, rightBadgeIcon, titleText, topic, useNumber);
    }
    // The full resource name, package:id/entry, makes the message precise; getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
