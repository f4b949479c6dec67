package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.home.visualize.audiovisualize.view.SingleVisualizeView;
import com.drarotia.launcher.main.home.visualize.zaudio.view.VisualizationAudioView;

/**
 * layout_home_visualize 的视图绑定类
 * 
 * 涉及的控件说明：
 * - root: View 类型的根布局
 * - audioVisualizer: VisualizationAudioView 类型的音频可视化视图
 * - visualizeView: SingleVisualizeView 类型的单一可视化视图
 * 
 * @see ViewBinding
 */
public final class LayoutHomeVisualizeBinding implements ViewBinding {
  /**
   * Typed only as View, so children cannot be added through this field without a cast.
   */
  @NonNull
  public final View rootView;

  /**
   * Comes from the zaudio package. It is a different class from visualizeView's
   * SingleVisualizeView.
   */
  @NonNull
  public final VisualizationAudioView audioVisualizer;

  @NonNull
  public final SingleVisualizeView visualizeView;

  public LayoutHomeVisualizeBinding(@NonNull View rootView,
      @NonNull VisualizationAudioView audioVisualizer, @NonNull SingleVisualizeView visualizeView) {
    this.rootView = rootView;
    this.audioVisualizer = audioVisualizer;
    this.visualizeView = visualizeView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
