package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.NestedScrollableHost;
import com.drarotia.launcherv4.R;

/**
 * Binding whose only stored field is its NestedScrollableHost root, which getRoot returns.
 */
public final class LayoutFragmentPortHomeTheme2SecondSubBinding implements ViewBinding {
  @NonNull
  public final NestedScrollableHost rootLayout;

  public LayoutFragmentPortHomeTheme2SecondSubBinding(@NonNull NestedScrollableHost rootLayout) {
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme2SecondSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme2SecondSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_port_home_theme2_second_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme2SecondSubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutFragmentPortHomeTheme2SecondSubBinding((NestedScrollableHost) rootView);
  }
}
