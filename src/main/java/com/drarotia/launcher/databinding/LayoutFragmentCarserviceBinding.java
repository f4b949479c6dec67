/*
 * Inflates R.layout.layout_fragment_carservice and binds its LinearLayout root to a single
 * ViewPager2. bind throws a NullPointerException naming car_service_view_pager when that view is
 * absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_carservice.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentCarserviceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 carServiceViewPager;

  public LayoutFragmentCarserviceBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 carServiceViewPager) {
    this.rootView = rootView;
    this.carServiceViewPager = carServiceViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentCarserviceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentCarserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_carservice, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentCarserviceBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so the only way out of this block without returning is a missing
    // car_service_view_pager.
    missingId: {
      id = R.id.car_service_view_pager;
      ViewPager2 carServiceViewPager = ViewBindings.findChildViewById(rootView, id);
      if (carServiceViewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutFragmentCarserviceBinding((LinearLayout) rootView, carServiceViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
