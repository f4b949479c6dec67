package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomTextView;

/**
 * 锁定屏幕项绑定类
 * 
 * 该类提供了对 layout_item_lock_screen.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutItemLockScreenBinding implements ViewBinding {
  /**
   * 整个锁定屏幕项的根布局
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView iconView;

  /**
   * Hour and minute are two separate GraphicZoomTextView fields. dateText is a plain TextView.
   */
  @NonNull
  public final GraphicZoomTextView hourText;

  @NonNull
  public final GraphicZoomTextView minuteText;

  @NonNull
  public final TextView dateText;

  /**
   * The arguments are stored as given, in field order: root, icon, hour, minute, date.
   */
  public LayoutItemLockScreenBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView iconView, @NonNull GraphicZoomTextView hourText,
      @NonNull GraphicZoomTextView minuteText, @NonNull TextView dateText) {
    this.root = root;
    this.iconView = iconView;
    this.hourText = hourText;
    this.minuteText = minuteText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
