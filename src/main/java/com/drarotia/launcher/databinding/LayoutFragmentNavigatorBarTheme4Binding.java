package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the LinearLayout root is bound, and getRoot returns that same instance on each call.
 */
public final class LayoutFragmentNavigatorBarTheme4Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutFragmentNavigatorBarTheme4Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
