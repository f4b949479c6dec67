/*
 * Binds a layout with no child ids, so the binding only wraps its private FrameLayout root for
 * getRoot. inflate creates that root and bind null-checks and casts it.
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
 * 个人主题项绑定类
 * 
 * 该类提供了对 layout_item_mine_theme.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutItemMineThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  public LayoutItemMineThemeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemMineThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMineThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; if attachToParent is
    // true, addView then attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.layout_item_mine_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMineThemeBinding bind(@NonNull View rootView) {
    // Checked by hand since casting null would not fail and would leave getRoot returning null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutItemMineThemeBinding((FrameLayout) rootView);
  }
}
