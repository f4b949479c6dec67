package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.CommonToolBar;
import com.drarotia.launcher.main.widgets.WallpagerContainerView;
import com.drarotia.launcher.main.widgets.WallpaperSetView;

/**
 * 图像浏览器下浮框视图绑定类
 * 
 * 该类提供了对 layout_image_browser_down_float_frame.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutImageBrowserDownFloatFrameBinding implements ViewBinding {
  /**
   * 整个图像浏览器下浮框的根布局
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * WallpagerContainerView is its own class, separate from WallpaperSetView.
   */
  @NonNull
  public final WallpagerContainerView containerView;

  @NonNull
  public final FrameLayout frame;

  /**
   * Filled from the wallpaperSetView constructor argument, so the field and parameter names
   * differ.
   */
  @NonNull
  public final WallpaperSetView setView;

  /**
   * 工具栏
   */
  @NonNull
  public final CommonToolBar toolBar;

  /**
   * Arguments are assigned in the same order as the fields.
   */
  public LayoutImageBrowserDownFloatFrameBinding(@NonNull ConstraintLayout root,
      @NonNull WallpagerContainerView containerView, @NonNull FrameLayout frame,
      @NonNull WallpaperSetView wallpaperSetView, @NonNull CommonToolBar toolBar) {
    this.root = root;
    this.containerView = containerView;
    this.frame = frame;
    this.setView = wallpaperSetView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
