/*
 * Binds layout_fragment_app_custom_edit_theme2, whose NestedScrollableHost root contains a
 * RecyclerView and an AutofitGridRecyclerView. bind() does the lookup work and is called by both
 * inflate overloads, or directly on an existing tree. The resulting fields give the caller the two
 * lists without further searching.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_custom_edit_theme2.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentAppCustomEditTheme2Binding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * If the view found under R.id.grid is not an AutofitGridRecyclerView, the assignment in bind()
   * throws ClassCastException, because findChildViewById is generic and casts at the call site.
   */
  @NonNull
  public final AutofitGridRecyclerView grid;

  public LayoutFragmentAppCustomEditTheme2Binding(@NonNull NestedScrollableHost rootView,
      @NonNull RecyclerView recyclerView, @NonNull AutofitGridRecyclerView grid) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.grid = grid;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppCustomEditTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppCustomEditTheme2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_app_custom_edit_theme2, parent, false);
    // Passing attachToParent as true needs a non-null parent, since parent.addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppCustomEditTheme2Binding bind(@NonNull View rootView) {
    int id;
    // recycler_view is checked before grid, so if both are absent the message names recycler_view.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.grid;
      AutofitGridRecyclerView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      return new LayoutFragmentAppCustomEditTheme2Binding((NestedScrollableHost) rootView,
          recyclerView, grid);
    }
    // The message joins the fixed prefix with the resource name, so a missing grid gives a message
    // ending in id/grid.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
