package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;

/**
 * Binding whose only field is the GraphicZoomConstraintLayout root. getRoot returns that instance.
 */
public final class LayoutUtilitiesFileManagerBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  public LayoutUtilitiesFileManagerBinding(@NonNull GraphicZoomConstraintLayout rootView,
      @NonNull GraphicZoomLinearLayout emptyLayout, @NonNull GraphicZoomLinearLayout footerLayout,
      @NonNull GraphicZoomLinearLayout listLayout, @NonNull GraphicZoomLinearLayout pathLayout,
      @NonNull ProgressBar progressBar, @NonNull TextView countText,
      @NonNull GraphicZoomLinearLayout searchLayout, @NonNull TextView emptyText,
      @NonNull GraphicZoomLinearLayout toolbarLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
