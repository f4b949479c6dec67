package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.home.visualize.audiovisualize.view.SingleVisualizeView;
import com.drarotia.launcher.main.home.visualize.zaudio.view.VisualizationAudioView;

/**
 * Holds the root view and the two visualizer views of the window layout.
 */
public final class LayoutWindowVisualizeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final SingleVisualizeView singleVisualizeView;

  @NonNull
  public final VisualizationAudioView visualizationAudioView;

  /**
   * The argument order is root, VisualizationAudioView, then SingleVisualizeView. This differs
   * from the field declaration order.
   */
  public LayoutWindowVisualizeBinding(@NonNull View rootView,
      @NonNull VisualizationAudioView visualizationAudioView,
      @NonNull SingleVisualizeView singleVisualizeView) {
    this.rootView = rootView;
    this.visualizationAudioView = visualizationAudioView;
    this.singleVisualizeView = singleVisualizeView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
