package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;

/**
 * Holds one normal news row: title and summary as DarkModeTextView, and source and time as plain
 * TextView, under a GraphicZoomConstraintLayout root.
 */
public final class LayoutFloatPluginNewsNormalItemBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final DarkModeTextView summaryText;

  @NonNull
  public final TextView sourceText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final DarkModeTextView titleText;

  /**
   * sourceText and timeText share a type, as do titleText and summaryText, so swapped arguments
   * compile silently and show text in the wrong place.
   */
  public LayoutFloatPluginNewsNormalItemBinding(@NonNull GraphicZoomConstraintLayout rootView,
      @NonNull DarkModeTextView summaryText, @NonNull TextView sourceText,
      @NonNull TextView timeText, @NonNull DarkModeTextView titleText) {
    this.rootView = rootView;
    this.summaryText = summaryText;
    this.sourceText = sourceText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
