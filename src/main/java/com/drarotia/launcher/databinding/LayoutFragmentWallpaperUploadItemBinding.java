package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 壁纸上传项绑定类
 * 
 * 该类提供了对 layout_fragment_wallpaper_upload_item.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutFragmentWallpaperUploadItemBinding implements ViewBinding {
  /**
   * 整个壁纸上传项的根布局
   */
  @NonNull
  public final FrameLayout root;

  /**
   * This binding holds no child views. The root FrameLayout is the only reference kept.
   */
  public LayoutFragmentWallpaperUploadItemBinding(@NonNull FrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
