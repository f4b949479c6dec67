package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * 壁纸上传页面绑定类
 * 
 * 该类提供了对 layout_fragment_wallpaper_upload.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutFragmentWallpaperUploadBinding implements ViewBinding {
  /**
   * 整个上传页面的根布局
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView label;

  /**
   * Set from the constructor's iconView argument.
   */
  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout content;

  /**
   * Only root, label, iconView and content are kept in fields.
   */
  public LayoutFragmentWallpaperUploadBinding(@NonNull FrameLayout root,
      @NonNull AppCompatImageView image, @NonNull LinearLayout iconContainer,
      @NonNull TextView label, @NonNull AppCompatImageView iconView,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout content,
      @NonNull TextView textView) {
    this.root = root;
    this.label = label;
    this.icon = iconView;
    this.content = content;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
