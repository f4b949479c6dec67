/*
 * Gives typed access to the home theme 4 second sub-layout: a content FrameLayout, an
 * IndicatorView and a ViewPager2 inside a NestedScrollableHost root. inflate creates the tree and
 * hands it to bind. bind resolves the three ids in order and builds the binding only when all are
 * found. The first absent id is named in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.drarotia.launcherv4.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for layout/layout_fragment_home_theme4_second_sub.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentHomeTheme4SecondSubBinding implements ViewBinding {
  /**
   * bind casts the received view to NestedScrollableHost, the type getRoot returns.
   */
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final FrameLayout appLocalContent;

  /**
   * The binding only exposes the indicator and the pager. Nothing here connects one to the other.
   */
  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ViewPager2 pager;

  public LayoutFragmentHomeTheme4SecondSubBinding(@NonNull NestedScrollableHost rootView,
      @NonNull FrameLayout appLocalContent, @NonNull IndicatorView indicator,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.appLocalContent = appLocalContent;
    this.indicator = indicator;
    this.pager = pager;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme4SecondSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme4SecondSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true adds it to parent before bind runs, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_home_theme4_second_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme4SecondSubBinding bind(@NonNull View rootView) {
    int id;
    // Order is app_local_content, indicator, pager. If indicator and pager are both absent, only
    // indicator is named.
    missingId: {
      id = R.id.app_local_content;
      FrameLayout appLocalContent = ViewBindings.findChildViewById(rootView, id);
      if (appLocalContent == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast comes after the three lookups, so absent children are reported first.
      return new LayoutFragmentHomeTheme4SecondSubBinding((NestedScrollableHost) rootView,
          appLocalContent, indicator, pager);
    }
    // The message uses the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
