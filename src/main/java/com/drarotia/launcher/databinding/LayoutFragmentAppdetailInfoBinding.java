/*
 * Binds layout_fragment_appdetail_info: a NestedScrollView root holding a TextView desc and a
 * RecyclerView screenshots. bind() finds both; it is called from either inflate overload or
 * directly on an existing tree. Callers use the returned fields to reach the two views.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_appdetail_info.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentAppdetailInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RecyclerView screenshots;

  /**
   * Stores the root and both children as given; bind() is where they are checked for null.
   */
  public LayoutFragmentAppdetailInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView desc, @NonNull RecyclerView screenshots) {
    this.rootView = rootView;
    this.desc = desc;
    this.screenshots = screenshots;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppdetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppdetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. The root is attached by addView below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_appdetail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppdetailInfoBinding bind(@NonNull View rootView) {
    int id;
    // desc is searched before screenshots, so if both are absent the exception names desc.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.screenshots;
      RecyclerView screenshots = ViewBindings.findChildViewById(rootView, id);
      if (screenshots == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException.
      return new LayoutFragmentAppdetailInfoBinding((NestedScrollView) rootView, desc, screenshots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
