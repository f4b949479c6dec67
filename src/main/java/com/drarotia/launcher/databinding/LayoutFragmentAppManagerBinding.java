/*
 * Binds layout_fragment_app_manager, which has a LinearLayout root holding a ViewPager2 and a
 * material TabLayout. bind() finds both children; the two inflate overloads use it, and it can
 * also be called directly on an inflated tree. The binding keeps the pager and tab strip together,
 * so callers reach both from a single object.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_manager.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentAppManagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 appManagerContent;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Keeps the given references without checks; bind() is the path that checks them first.
   */
  public LayoutFragmentAppManagerBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 appManagerContent, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appManagerContent = appManagerContent;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_app_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppManagerBinding bind(@NonNull View rootView) {
    int id;
    // app_manager_content is looked up before tab_layout. A break from either lookup leaves id
    // holding that child's id for the message.
    missingId: {
      id = R.id.app_manager_content;
      ViewPager2 appManagerContent = ViewBindings.findChildViewById(rootView, id);
      if (appManagerContent == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LayoutFragmentAppManagerBinding((LinearLayout) rootView, appManagerContent,
          tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
