package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.WallpaperSetView;
import com.drarotia.launcher.main.widgets.v4.AppCompatTextView;

/**
 * 壁纸预览页面绑定类
 * 
 * 该类提供了对 layout_fragment_wallpaper_preview.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutFragmentWallpaperPreviewBinding implements ViewBinding {
  /**
   * 整个预览页面的根布局
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final AppCompatImageView overlayImage;

  /**
   * This is the project's AppCompatTextView from the v4 widgets package, a different class from
   * the androidx one used for subtitleText.
   */
  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Written with its full androidx name because the simple name AppCompatTextView already refers
   * to the v4 widget class here.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView subtitleText;

  @NonNull
  public final ConstraintLayout container;

  /**
   * 壁纸设置按钮
   */
  @NonNull
  public final WallpaperSetView wallpaperSetView;

  @NonNull
  public final TextView statusText;

  /**
   * This is the only way to build this binding. All eight views are passed in, and nothing is
   * looked up from a layout here.
   */
  public LayoutFragmentWallpaperPreviewBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView previewImage, @NonNull AppCompatImageView overlayImage,
      @NonNull AppCompatTextView titleText,
      @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText,
      @NonNull ConstraintLayout container, @NonNull WallpaperSetView wallpaperSetView,
      @NonNull TextView statusText) {
    this.root = root;
    this.previewImage = previewImage;
    this.overlayImage = overlayImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.wallpaperSetView = wallpaperSetView;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
