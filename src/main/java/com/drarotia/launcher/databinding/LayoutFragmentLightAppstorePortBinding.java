/*
 * Collects the three views of the light app store port layout behind one object: an indicator, a
 * tab row and a ViewPager2. inflate() creates the tree and passes it to bind(). bind() looks up
 * indicator, tab and viewpager in that order and builds the binding only when all three exist;
 * otherwise it throws with the missing id's name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.main.applight.appstore.port.ViewPagerIndicator;
import com.drarotia.launcherv4.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for layout/layout_fragment_light_appstore_port.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentLightAppstorePortBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The binding only holds these references; tying the tab row and the indicator to the pager's
   * pages is not done here.
   */
  @NonNull
  public final ViewPagerIndicator indicator;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final ViewPager2 viewpager;

  public LayoutFragmentLightAppstorePortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerIndicator indicator, @NonNull TabLayout tab,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.tab = tab;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLightAppstorePortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLightAppstorePortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_light_appstore_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLightAppstorePortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only tab missing, indicator is found first, then the tab lookup returns null and the
      // message names tab.
      id = R.id.indicator;
      ViewPagerIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout; a different root type fails here, even after all three
      // lookups succeeded.
      return new LayoutFragmentLightAppstorePortBinding((ConstraintLayout) rootView, indicator, tab,
          viewpager);
    }
    // Reached only through a break, so id here is never the value of a successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
