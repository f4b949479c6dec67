/*
 * Wraps a LinearLayout root with five descendants: a VerticalSlideView, two AppCompatImageViews
 * and two TextViews. bind resolves bg, icon_max, icon_min, value and title in that order. It
 * creates the binding only when all five are found and otherwise throws naming the first missing
 * ID.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.navigator.widgets.VerticalSlideView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_view_navigator_item_screen_volume.xml (LinearLayout root): bg, iconMax,
 * iconMin, value.
 */
public final class LayoutViewNavigatorItemScreenVolumeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared first but taken as the last constructor parameter, so direct callers of the
   * constructor must follow the parameter order.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final VerticalSlideView bg;

  @NonNull
  public final AppCompatImageView iconMax;

  @NonNull
  public final AppCompatImageView iconMin;

  @NonNull
  public final TextView value;

  public LayoutViewNavigatorItemScreenVolumeBinding(@NonNull LinearLayout rootView, @NonNull VerticalSlideView bg, @NonNull AppCompatImageView iconMax, @NonNull AppCompatImageView iconMin, @NonNull TextView value, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
    this.bg = bg;
    this.iconMax = iconMax;
    this.iconMin = iconMin;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewNavigatorItemScreenVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewNavigatorItemScreenVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is handled by addView and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_view_navigator_item_screen_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewNavigatorItemScreenVolumeBinding bind(@NonNull View rootView) {
    // Updated before every lookup; with bg and icon_max present but icon_min missing, the
    // exception names icon_min.
    int id;
    missingId: {
      id = R.id.bg;
      // The lookup is cast to VerticalSlideView, so a view with this ID but a different class
      // throws a ClassCastException.
      VerticalSlideView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.icon_max;
      AppCompatImageView iconMax = ViewBindings.findChildViewById(rootView, id);
      if (iconMax == null) {
        break missingId;
      }

      id = R.id.icon_min;
      AppCompatImageView iconMin = ViewBindings.findChildViewById(rootView, id);
      if (iconMin == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The argument order follows the constructor (bg, iconMax, iconMin, value, title), and the
      // root must be a LinearLayout.
      return new LayoutViewNavigatorItemScreenVolumeBinding((LinearLayout) rootView, bg, iconMax, iconMin, value, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
