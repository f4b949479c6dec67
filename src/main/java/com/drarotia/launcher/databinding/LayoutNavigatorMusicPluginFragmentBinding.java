package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MarqueeTextView;

/**
 * 导航器音乐插件页面视图绑定类
 * 
 * 该类提供了对 layout_navigator_music_plugin_fragment.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutNavigatorMusicPluginFragmentBinding implements ViewBinding {
  /**
   * 整个导航器音乐插件页面的根布局
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView nextIcon;

  @NonNull
  public final AppCompatImageView prevIcon;

  /**
   * The title is a MarqueeTextView, unlike the plain TextView title in the mix plugin binding.
   */
  @NonNull
  public final MarqueeTextView titleText;

  /**
   * Arguments are in the order cover, play, next, prev, title, which matches the field order.
   */
  public LayoutNavigatorMusicPluginFragmentBinding(@NonNull CardView root,
      @NonNull AppCompatImageView coverImage, @NonNull AppCompatImageView playIcon,
      @NonNull AppCompatImageView nextIcon, @NonNull AppCompatImageView prevIcon,
      @NonNull MarqueeTextView titleText) {
    this.root = root;
    this.coverImage = coverImage;
    this.playIcon = playIcon;
    this.nextIcon = nextIcon;
    this.prevIcon = prevIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
