/*
 * Inflates R.layout.layout_fragment_appstore_portrait and binds its ConstraintLayout root to a
 * ViewPager2, a Material TabLayout, a FrameLayout and an AppCompatImageView. bind either returns a
 * binding with all four fields set or throws. The inflate overloads add nothing but the choice of
 * whether to attach the new root.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcherv4.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for layout/layout_fragment_appstore_portrait.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentAppstorePortraitBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 appstoreContentVp;

  @NonNull
  public final TabLayout appstoreKindTab;

  /**
   * A FrameLayout found under R.id.search_view; the field offers no search widget API.
   */
  @NonNull
  public final FrameLayout searchView;

  @NonNull
  public final AppCompatImageView voiceSearch;

  public LayoutFragmentAppstorePortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 appstoreContentVp, @NonNull TabLayout appstoreKindTab,
      @NonNull FrameLayout searchView, @NonNull AppCompatImageView voiceSearch) {
    this.rootView = rootView;
    this.appstoreContentVp = appstoreContentVp;
    this.appstoreKindTab = appstoreKindTab;
    this.searchView = searchView;
    this.voiceSearch = voiceSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppstorePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root's layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppstorePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_appstore_portrait, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppstorePortraitBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run in field order. If appstore_kind_tab is absent, id keeps that value,
    // search_view and voice_search are not searched, and the message names appstore_kind_tab.
    missingId: {
      id = R.id.appstore_content_vp;
      ViewPager2 appstoreContentVp = ViewBindings.findChildViewById(rootView, id);
      if (appstoreContentVp == null) {
        break missingId;
      }

      id = R.id.appstore_kind_tab;
      TabLayout appstoreKindTab = ViewBindings.findChildViewById(rootView, id);
      if (appstoreKindTab == null) {
        break missingId;
      }

      id = R.id.search_view;
      FrameLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.voice_search;
      AppCompatImageView voiceSearch = ViewBindings.findChildViewById(rootView, id);
      if (voiceSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutFragmentAppstorePortraitBinding((ConstraintLayout) rootView,
          appstoreContentVp, appstoreKindTab, searchView, voiceSearch);
    }
    // Reached only via a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
