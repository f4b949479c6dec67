/*
 * Inflates R.layout.layout_fragment_appstore and holds its ConstraintLayout root, three
 * LinearLayouts and a ViewPager2 as final fields. Both inflate overloads end in bind. bind is the
 * only method that finds the children and calls the constructor, and it can also be called on a
 * tree already inflated from this layout. bind returns a binding only when every child was found,
 * so none of its fields is null.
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
 * Binding for layout/layout_fragment_appstore.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFragmentAppstoreBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands back this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * A child found under R.id.root_layout, not the root of the tree; the root is rootView.
   */
  @NonNull
  public final LinearLayout rootLayout;

  public LayoutFragmentAppstoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout,
      @NonNull ViewPager2 viewPager, @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.viewPager = viewPager;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppstoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the layout root's layout_ attributes have no container to
    // build LayoutParams from, so they are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppstoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent
    // without adding the view, which leaves attaching to the flag below.
    View root = inflater.inflate(R.layout.layout_fragment_appstore, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppstoreBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that was not
    // found. For example, if the first and second layouts exist but view_pager does not, the
    // root_layout lookup never runs and the message names view_pager.
    missingId: {
      id = R.id.first_linear_layout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even if all
      // four children were found.
      return new LayoutFragmentAppstoreBinding((ConstraintLayout) rootView, firstLinearLayout,
          secondLinearLayout, viewPager, rootLayout);
    }
    // Reached only through a break; getResourceName turns id into its package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
