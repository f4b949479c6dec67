package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_classify.xml. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutFragmentClassifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 appstoreContent;

  @NonNull
  public final ViewPager2 pluginPager;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout tabContainer;

  public LayoutFragmentClassifyBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 appstoreContent, @NonNull ViewPager2 pluginPager, @NonNull ViewPager2 viewPager, @NonNull LinearLayout tabContainer) {
    this.rootView = rootView;
    this.appstoreContent = appstoreContent;
    this.pluginPager = pluginPager;
    this.viewPager = viewPager;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_classify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentClassifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appstore_content;
      ViewPager2 appstoreContent = ViewBindings.findChildViewById(rootView, id);
      if (appstoreContent == null) {
        break missingId;
      }

      id = R.id.plugin_pager;
      ViewPager2 pluginPager = ViewBindings.findChildViewById(rootView, id);
      if (pluginPager == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      return new LayoutFragmentClassifyBinding((ConstraintLayout) rootView, appstoreContent, pluginPager, viewPager, tabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
