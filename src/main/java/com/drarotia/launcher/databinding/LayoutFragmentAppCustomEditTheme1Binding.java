/*
 * Binds layout_fragment_app_custom_edit_theme1. Under a NestedScrollableHost root it collects two
 * ViewPager2 views, two AppCompatImageView views called back and icon, an IndicatorView, a
 * TextView called name and a RecyclerView. bind(), reached directly or through either inflate
 * overload, builds an instance only after all seven children are found. Callers then use the
 * fields as ready handles to those views.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.drarotia.launcherv4.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for layout/layout_fragment_app_custom_edit_theme1.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentAppCustomEditTheme1Binding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final ViewPager2 appCustomContent;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Takes the root plus the seven child views in the same order bind() looks them up, and stores
   * each in its matching field.
   */
  public LayoutFragmentAppCustomEditTheme1Binding(@NonNull NestedScrollableHost rootView,
      @NonNull ViewPager2 appCustomContent, @NonNull AppCompatImageView back,
      @NonNull AppCompatImageView icon, @NonNull IndicatorView indicator, @NonNull TextView name,
      @NonNull RecyclerView recyclerView, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appCustomContent = appCustomContent;
    this.back = back;
    this.icon = icon;
    this.indicator = indicator;
    this.name = name;
    this.recyclerView = recyclerView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppCustomEditTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppCustomEditTheme1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same attached tree as
    // letting the inflater attach it. The difference is that the value returned stays the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_fragment_app_custom_edit_theme1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppCustomEditTheme1Binding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in order, and the first null breaks out of this block with id still
    // set. A tree missing both icon and recycler_view reports icon and skips the rest.
    missingId: {
      id = R.id.app_custom_content;
      ViewPager2 appCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (appCustomContent == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new LayoutFragmentAppCustomEditTheme1Binding((NestedScrollableHost) rootView,
          appCustomContent, back, icon, indicator, name, recyclerView, pager);
    }
    // Only reached through a break, because every successful path returns inside the block. The
    // resulting NullPointerException carries the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
