/*
 * Binds layout_fragment_app_recommend: a LinearLayout root holding a RecyclerView recommendApp and
 * a Banner recommendBanner from the com.youth.banner library. bind() locates both; it is reached
 * from either inflate overload or called directly on an existing tree. Callers use the two fields
 * to reach the list and the banner without searching the tree.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;
import com.youth.banner.Banner;

/**
 * Binding for layout/layout_fragment_app_recommend.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentAppRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recommendApp;

  /**
   * The view under R.id.recommend_banner must be a Banner or a subclass, or the assignment in
   * bind() throws ClassCastException.
   */
  @NonNull
  public final Banner recommendBanner;

  public LayoutFragmentAppRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recommendApp, @NonNull Banner recommendBanner) {
    this.rootView = rootView;
    this.recommendApp = recommendApp;
    this.recommendBanner = recommendBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fragment_app_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppRecommendBinding bind(@NonNull View rootView) {
    int id;
    // recommend_app is checked first. A break from either lookup leaves id at the missing child.
    missingId: {
      id = R.id.recommend_app;
      RecyclerView recommendApp = ViewBindings.findChildViewById(rootView, id);
      if (recommendApp == null) {
        break missingId;
      }

      id = R.id.recommend_banner;
      Banner recommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (recommendBanner == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new LayoutFragmentAppRecommendBinding((LinearLayout) rootView, recommendApp,
          recommendBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
