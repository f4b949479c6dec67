/*
 * Wraps the utilities layout, whose root is an HVScrollView with no bound children. inflate and
 * bind only null-check and cast that root.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.HVScrollView;
import com.drarotia.launcherv4.R;

public final class LayoutFragmentUtiltiesBinding implements ViewBinding {
  @NonNull
  public final HVScrollView rootView;

  public LayoutFragmentUtiltiesBinding(@NonNull HVScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HVScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUtiltiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUtiltiesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent shapes layout params. Attaching happens only below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_utilties, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUtiltiesBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView. A root of another class fails the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutFragmentUtiltiesBinding((HVScrollView) rootView);
  }
}
