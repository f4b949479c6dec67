/*
 * Binds one ViewPager2 inside a RelativeLayout root for the home theme 4 layout. inflate creates
 * and optionally attaches the tree, then calls bind. bind finds view_pager and builds the binding,
 * or throws a NullPointerException naming view_pager.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme4.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentHomeTheme4Binding implements ViewBinding {
  /**
   * bind casts the received view to RelativeLayout, so the layout's outer element must be that
   * class or a subclass.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ViewPager2 viewPager;

  public LayoutFragmentHomeTheme4Binding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme4Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so attaching happens only through the addView below, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_home_theme4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme4Binding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a failure always names view_pager.
    missingId: {
      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast runs after the pager is found, so an absent pager is reported before a wrong root
      // class would be.
      return new LayoutFragmentHomeTheme4Binding((RelativeLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
