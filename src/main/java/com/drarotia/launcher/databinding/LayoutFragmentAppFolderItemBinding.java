package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;

/**
 * getRoot returns the GraphicZoomLinearLayout itself. Listeners set on the returned root therefore
 * act on the whole item, icon and title included.
 */
public final class LayoutFragmentAppFolderItemBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomLinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView titleText;

  public LayoutFragmentAppFolderItemBinding(@NonNull GraphicZoomLinearLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
