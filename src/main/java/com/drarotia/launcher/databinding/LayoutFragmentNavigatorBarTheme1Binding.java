package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Keeps the LinearLayout root plus one more LinearLayout. Both share a type, so argument order
 * decides which is which.
 */
public final class LayoutFragmentNavigatorBarTheme1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  public LayoutFragmentNavigatorBarTheme1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
