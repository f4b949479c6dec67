/*
 * Wraps a layout whose only bound view is its FrameLayout root; no children are looked up, so bind
 * just checks and casts the view it is given.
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
 * 首页固定AI插件绑定类
 * 
 * 该类提供了对 layout_home_pin_plugin_ai.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutHomePinPluginAiBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public LayoutHomePinPluginAiBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomePinPluginAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomePinPluginAiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so bind receives the layout root; with attachToParent true the root is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_home_pin_plugin_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomePinPluginAiBinding bind(@NonNull View rootView) {
    // Without this check a null argument would pass the cast and yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutHomePinPluginAiBinding((FrameLayout) rootView);
  }
}
