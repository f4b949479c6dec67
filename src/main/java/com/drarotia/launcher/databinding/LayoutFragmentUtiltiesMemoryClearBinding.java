package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.carservice.utilities.item.mem.widgets.CircleGearView2;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;

/**
 * Exposes the GraphicZoomConstraintLayout root and the CircleGearView2; both are non-null and
 * fixed after construction.
 */
public final class LayoutFragmentUtiltiesMemoryClearBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final CircleGearView2 gearView2;

  public LayoutFragmentUtiltiesMemoryClearBinding(@NonNull GraphicZoomConstraintLayout rootView,
      @NonNull TextView tvStatus, @NonNull CircleGearView2 gearView2) {
    this.rootView = rootView;
    this.gearView2 = gearView2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
