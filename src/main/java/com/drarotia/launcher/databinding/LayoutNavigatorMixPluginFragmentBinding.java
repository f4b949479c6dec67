package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.TemperatureTextView;
import com.drarotia.launcher.service.plugin.builtin.mix.widget.MusicCircleProgressBar;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MarqueeTextView;

/**
 * 导航器组合插件页面视图绑定类
 * 
 * 该类提供了对 layout_navigator_mix_plugin_fragment.xml 布局文件的视图绑定。
 * 
 * @see ViewBinding
 */
public final class LayoutNavigatorMixPluginFragmentBinding implements ViewBinding {
  /**
   * 整个页面的根布局
   */
  @NonNull
  public final CardView root;

  /**
   * container and infoContainer are two separate ConstraintLayouts inside the CardView root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final AppCompatImageView nextIcon;

  /**
   * 音乐进度条
   */
  @NonNull
  public final MusicCircleProgressBar progressBar;

  /**
   * The project's MarqueeTextView from the music plugin package. It is a different class from the
   * plain TextView statusText.
   */
  @NonNull
  public final MarqueeTextView marqueeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatImageView prevIcon;

  @NonNull
  public final AppCompatImageView weatherIcon;

  /**
   * The argument order differs from the field order: statusText comes before marqueeText, and
   * prevIcon and weatherIcon come last. Calls must follow the parameter list, not the fields.
   */
  public LayoutNavigatorMixPluginFragmentBinding(@NonNull CardView root,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView coverImage,
      @NonNull TextView titleText, @NonNull TextView artistText,
      @NonNull ConstraintLayout infoContainer, @NonNull AppCompatImageView playIcon,
      @NonNull AppCompatImageView nextIcon, @NonNull MusicCircleProgressBar progressBar,
      @NonNull TextView statusText, @NonNull MarqueeTextView marqueeText,
      @NonNull TemperatureTextView temperatureText, @NonNull AppCompatImageView prevIcon,
      @NonNull AppCompatImageView weatherIcon) {
    this.root = root;
    this.container = container;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.artistText = artistText;
    this.infoContainer = infoContainer;
    this.playIcon = playIcon;
    this.nextIcon = nextIcon;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.marqueeText = marqueeText;
    this.prevIcon = prevIcon;
    this.weatherIcon = weatherIcon;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
