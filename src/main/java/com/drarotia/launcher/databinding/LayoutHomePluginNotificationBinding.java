/*
 * Holds just the FrameLayout root of the home notification plugin layout; there are no child views
 * to resolve, so binding reduces to a null check and a cast.
 */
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
 * 首页插件通知绑定类
 * 
 * 该类提供了对 layout_home_plugin_notification.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutHomePluginNotificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public LayoutHomePluginNotificationBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePluginNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePluginNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The detached inflate keeps the return value equal to the new root, which is what bind casts;
    // addView then attaches it when requested.
    View root = inflater.inflate(R.layout.layout_home_plugin_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePluginNotificationBinding bind(@NonNull View rootView) {
    // A null rootView is rejected here because casting null would succeed silently and produce a
    // binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutHomePluginNotificationBinding((FrameLayout) rootView);
  }
}
