package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a single field, the FrameLayout root, which getRoot returns as the view for this
 * fragment layout.
 */
public final class LayoutFileOperationFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public LayoutFileOperationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout listLayout, @NonNull LinearLayout will) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
