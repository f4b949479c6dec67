package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding type implementing ViewBinding. It declares no view fields.
 */
public final class Theme2LayoutLockScreenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout null;

  public Theme2LayoutLockScreenBinding(@NonNull FrameLayout null) {
    this.null = null;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return null;
  }

  @NonNull
  public static Theme2LayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Theme2LayoutLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.theme2_layout_lock_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Theme2LayoutLockScreenBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new Theme2LayoutLockScreenBinding((FrameLayout) rootView);
  }
}
