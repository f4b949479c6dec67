package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * 文件管理器列表项视图绑定类
 * 
 * 该类提供了对 layout_list_item_file_manager.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutListItemFileManagerBinding implements ViewBinding {
  /**
   * 整个文件管理器列表项的根布局
   */
  @NonNull
  public final FrameLayout root;

  /**
   * This is one of three image views: typeIcon, iconView and actionIcon. Keep them apart when the
   * argument order changes.
   */
  @NonNull
  public final AppCompatImageView typeIcon;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final TextView nameText;

  /**
   * The argument order matches the field order: root, three icons, then nameText.
   */
  public LayoutListItemFileManagerBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView typeIcon, @NonNull AppCompatImageView iconView,
      @NonNull AppCompatImageView actionIcon, @NonNull TextView nameText) {
    this.root = root;
    this.typeIcon = typeIcon;
    this.iconView = iconView;
    this.actionIcon = actionIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
