/*
 * Binds layout_fragment_theme_store, a ConstraintLayout root with a LinearLayout contentLayout, a
 * custom GraphicZoomFrameLayout menuContent and two ViewPager2 widgets, pager and
 * themeStoreContent. bind resolves the four in that order and throws a NullPointerException naming
 * the first id it cannot find, so a returned binding has all fields set.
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
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomFrameLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_theme_store.xml (ConstraintLayout root): contentLayout, menuContent,
 * pager, themeStoreContent.
 */
public final class LayoutFragmentThemeStoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by R.id.content_layout, an id the status bar simple binding also resolves as a
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * A custom frame class, kept in its own type so callers need no cast.
   */
  @NonNull
  public final GraphicZoomFrameLayout menuContent;

  /**
   * pager and themeStoreContent are both ViewPager2, so swapping them in the constructor call
   * would still compile. Keep the order used in bind.
   */
  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ViewPager2 themeStoreContent;

  public LayoutFragmentThemeStoreBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout contentLayout, @NonNull GraphicZoomFrameLayout menuContent, @NonNull ViewPager2 pager, @NonNull ViewPager2 themeStoreContent) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.menuContent = menuContent;
    this.pager = pager;
    this.themeStoreContent = themeStoreContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater only reads layout params from parent. addView below attaches the root when
    // attachToParent is true and throws a NullPointerException on a null parent.
    View root = inflater.inflate(R.layout.layout_fragment_theme_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeStoreBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the first null lookup breaks out with id naming it. For example, id is
    // R.id.pager when contentLayout and menuContent were found but pager was not.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.menu_content;
      GraphicZoomFrameLayout menuContent = ViewBindings.findChildViewById(rootView, id);
      if (menuContent == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.theme_store_content;
      ViewPager2 themeStoreContent = ViewBindings.findChildViewById(rootView, id);
      if (themeStoreContent == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout, and any other root throws a ClassCastException.
      return new LayoutFragmentThemeStoreBinding((ConstraintLayout) rootView, contentLayout, menuContent, pager, themeStoreContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
