/*
 * Inflates R.layout.layout_fragment_classify and binds its ConstraintLayout root to a ViewPager2
 * and a LinearLayout. bind looks for appstore_content first and menu_content second, and builds
 * the binding only when both are present.
 */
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
 * Binding for layout/layout_fragment_classify.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFragmentClassifyBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ViewPager2 found under R.id.appstore_content. A view of another type with that id makes the
   * assignment throw ClassCastException.
   */
  @NonNull
  public final ViewPager2 appstoreContent;

  @NonNull
  public final LinearLayout menuContent;

  public LayoutFragmentClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 appstoreContent, @NonNull LinearLayout menuContent) {
    this.rootView = rootView;
    this.appstoreContent = appstoreContent;
    this.menuContent = menuContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the layout root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_classify, parent, false);
    // attachToParent true requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentClassifyBinding bind(@NonNull View rootView) {
    int id;
    // If appstore_content is absent, the break comes before menu_content is searched, so only
    // appstore_content is named.
    missingId: {
      id = R.id.appstore_content;
      ViewPager2 appstoreContent = ViewBindings.findChildViewById(rootView, id);
      if (appstoreContent == null) {
        break missingId;
      }

      id = R.id.menu_content;
      LinearLayout menuContent = ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutFragmentClassifyBinding((ConstraintLayout) rootView, appstoreContent,
          menuContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
