/*
 * Exposes the eight views of a theme list item, from its badge text and badge icons to price,
 * title, topic and use count. inflate passes the new root to bind, which resolves each id in field
 * order. The binding is built only when all are found under a ConstraintLayout root, and the first
 * missing id is reported by name through a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_theme_tab_theme_item.xml (ConstraintLayout root): bageTv, icon,
 * leftBageIcon, priceText, rightBageIcon, titleText, topic, useNumberText.
 */
public final class LayoutFragmentThemeTabThemeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bageTv;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView leftBageIcon;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final AppCompatImageView rightBageIcon;

  @NonNull
  public final GraphicZoomTextView titleText;

  @NonNull
  public final TextView topic;

  @NonNull
  public final TextView useNumberText;

  public LayoutFragmentThemeTabThemeItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bageTv, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView leftBageIcon, @NonNull TextView priceText, @NonNull AppCompatImageView rightBageIcon, @NonNull GraphicZoomTextView titleText, @NonNull TextView topic, @NonNull TextView useNumberText) {
    this.rootView = rootView;
    this.bageTv = bageTv;
    this.icon = icon;
    this.leftBageIcon = leftBageIcon;
    this.priceText = priceText;
    this.rightBageIcon = rightBageIcon;
    this.titleText = titleText;
    this.topic = topic;
    this.useNumberText = useNumberText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeTabThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeTabThemeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with the parent for layout params but attaches only when attachToParent is true. In
    // that case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_fragment_theme_tab_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeTabThemeItemBinding bind(@NonNull View rootView) {
    int id;
    // Every id is written before its lookup. Breaking out of this block therefore leaves id set to
    // the first view, in this order, that could not be found.
    missingId: {
      id = R.id.bage_tv;
      TextView bageTv = ViewBindings.findChildViewById(rootView, id);
      if (bageTv == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.left_bage_icon;
      AppCompatImageView leftBageIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftBageIcon == null) {
        break missingId;
      }

      // The field priceText is found under id price, not under an id named after the field. When
      // editing the layout, match the id names used here rather than the field names.
      id = R.id.price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.right_bage_icon;
      AppCompatImageView rightBageIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightBageIcon == null) {
        break missingId;
      }

      // This id constant comes from androidx.media's R class, while every other lookup in this
      // method uses the app's own R.
      id = androidx.media.R.id.title;
      GraphicZoomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      // useNumberText is read from id use_number, another case where the field name and the id
      // name differ.
      id = R.id.use_number;
      TextView useNumberText = ViewBindings.findChildViewById(rootView, id);
      if (useNumberText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout, even
      // when every child was found.
      return new LayoutFragmentThemeTabThemeItemBinding((ConstraintLayout) rootView, bageTv, icon, leftBageIcon, priceText, rightBageIcon, titleText, topic, useNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
