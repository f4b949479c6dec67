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
 * Declares no view fields besides implementing the ViewBinding getRoot method.
 */
public final class LayoutFragmentUserEditBinding implements ViewBinding {
  @NonNull
  public final FrameLayout null;

  public LayoutFragmentUserEditBinding(@NonNull FrameLayout null) {
    this.null = null;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return null;
  }

  @NonNull
  public static LayoutFragmentUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUserEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUserEditBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutFragmentUserEditBinding((FrameLayout) rootView);
  }
}
