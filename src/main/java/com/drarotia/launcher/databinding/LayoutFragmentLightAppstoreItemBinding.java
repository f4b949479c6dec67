package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

/**
 * Only the ConstraintLayout root is exposed. getRoot hands back that same instance on every call.
 */
public final class LayoutFragmentLightAppstoreItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutFragmentLightAppstoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutofitGridRecyclerView autofitGridRecyclerView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
