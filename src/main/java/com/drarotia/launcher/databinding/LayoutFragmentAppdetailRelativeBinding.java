/*
 * Binds layout_fragment_appdetail_relative: a LinearLayout root with an AppCompatImageView icon, a
 * TextView title and an AutofitGridRecyclerView relative. bind() requires all three; it is reached
 * from either inflate overload or called directly. Callers then go through the fields to reach the
 * three views.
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
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_appdetail_relative.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentAppdetailRelativeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  /**
   * Found by R.id.relative and typed as AutofitGridRecyclerView. A view of another class there
   * makes bind() throw ClassCastException.
   */
  @NonNull
  public final AutofitGridRecyclerView relative;

  public LayoutFragmentAppdetailRelativeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView title,
      @NonNull AutofitGridRecyclerView relative) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
    this.relative = relative;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppdetailRelativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppdetailRelativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_appdetail_relative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppdetailRelativeBinding bind(@NonNull View rootView) {
    int id;
    // icon, title and relative are searched in that order. With title missing, id is R.id.title at
    // the break, and relative is never searched.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.relative;
      AutofitGridRecyclerView relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout.
      return new LayoutFragmentAppdetailRelativeBinding((LinearLayout) rootView, icon, title,
          relative);
    }
    // Only a break reaches here. getResourceName turns the int id into its package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
