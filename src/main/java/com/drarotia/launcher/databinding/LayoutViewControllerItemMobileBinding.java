/*
 * Inflates or wraps a ConstraintLayout-rooted layout and keeps only the root, with no descendants
 * looked up. bind fails only for a null view or a root of another class.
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
import com.drarotia.launcherv4.R;

public final class LayoutViewControllerItemMobileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutViewControllerItemMobileBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewControllerItemMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewControllerItemMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; a true attachToParent relies on addView and a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_view_controller_item_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewControllerItemMobileBinding bind(@NonNull View rootView) {
    // Catches null here, because the cast below would let it through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutViewControllerItemMobileBinding((ConstraintLayout) rootView);
  }
}
