package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * 插件中心列表项绑定类
 * 
 * 该类提供了对 layout_item_plugin_center_wetap.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutItemPluginCenterWetapBinding implements ViewBinding {
  /**
   * 整个插件中心列表项的根布局
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * The icon and badgeIcon are two distinct image views inside the RelativeLayout root.
   */
  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView badgeIcon;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are stored one-to-one in field order with no checks.
   */
  public LayoutItemPluginCenterWetapBinding(@NonNull RelativeLayout root,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView badgeIcon,
      @NonNull TextView titleText) {
    this.root = root;
    this.iconView = iconView;
    this.badgeIcon = badgeIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
