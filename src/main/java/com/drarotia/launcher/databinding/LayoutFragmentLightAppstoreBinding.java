/*
 * Gives typed access to the light appstore layout: a ViewPager2 and two LinearLayouts for a menu
 * and an indicator row, under a ConstraintLayout root. inflate creates the tree, optionally
 * attaches it, and calls bind. bind resolves the three ids in order and constructs the binding
 * only if each is present. Otherwise a NullPointerException names the first absent id.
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
 * Binding for layout/layout_fragment_light_appstore.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentLightAppstoreBinding implements ViewBinding {
  /**
   * bind casts the received view to ConstraintLayout, the type getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 appLightContainer;

  @NonNull
  public final LinearLayout menuTerm;

  @NonNull
  public final LinearLayout indicatorLayout;

  /**
   * menuTerm and indicatorLayout are both LinearLayout, so swapping them compiles but binds them
   * the wrong way round.
   */
  public LayoutFragmentLightAppstoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 appLightContainer, @NonNull LinearLayout menuTerm,
      @NonNull LinearLayout indicatorLayout) {
    this.rootView = rootView;
    this.appLightContainer = appLightContainer;
    this.menuTerm = menuTerm;
    this.indicatorLayout = indicatorLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLightAppstoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLightAppstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects layout parameters until the optional addView, which runs before
    // bind.
    View root = inflater.inflate(R.layout.layout_fragment_light_appstore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLightAppstoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is app_light_container, menu_term, indicator_layout. If menu_term and
      // indicator_layout are both absent, only menu_term is named.
      id = R.id.app_light_container;
      ViewPager2 appLightContainer = ViewBindings.findChildViewById(rootView, id);
      if (appLightContainer == null) {
        break missingId;
      }

      id = R.id.menu_term;
      LinearLayout menuTerm = ViewBindings.findChildViewById(rootView, id);
      if (menuTerm == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      // The root cast follows all three lookups.
      return new LayoutFragmentLightAppstoreBinding((ConstraintLayout) rootView, appLightContainer,
          menuTerm, indicatorLayout);
    }
    // The resource name comes from the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
