package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.youth.banner.Banner;

/**
 * getRoot returns the LinearLayout, and the banner and list have their own fields.
 */
public final class LayoutFragmentAppRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView list;

  /**
   * The list comes before the banner in this signature, while the fields declare the banner first,
   * so follow the signature.
   */
  public LayoutFragmentAppRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull Banner banner) {
    this.rootView = rootView;
    this.banner = banner;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
