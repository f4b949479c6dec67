/*
 * Binds the local wallpaper page: an AutofitGridRecyclerView under a ConstraintLayout root. bind
 * looks up recycler_view once. It returns a binding when that view exists, and otherwise throws a
 * NullPointerException naming the id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_wallpaper_local.xml (ConstraintLayout root): recyclerView.
 */
public final class LayoutFragmentWallpaperLocalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AutofitGridRecyclerView recyclerView;

  public LayoutFragmentWallpaperLocalBinding(@NonNull ConstraintLayout rootView, @NonNull AutofitGridRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentWallpaperLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWallpaperLocalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. Attaching via addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_wallpaper_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWallpaperLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      // The id recycler_view must hold an AutofitGridRecyclerView; a plain RecyclerView there
      // fails the implicit cast with ClassCastException.
      AutofitGridRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new LayoutFragmentWallpaperLocalBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
