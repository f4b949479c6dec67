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

public final class LayoutPortItemCoverBinding implements ViewBinding {
  @NonNull
  public final FrameLayout null;

  public LayoutPortItemCoverBinding(@NonNull FrameLayout null) {
    this.null = null;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return null;
  }

  @NonNull
  public static LayoutPortItemCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPortItemCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_port_item_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPortItemCoverBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutPortItemCoverBinding((FrameLayout) rootView);
  }
}
