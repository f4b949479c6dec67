package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;

public final class LayoutFragmentUtiltiesBackupBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final TextView switchSummary;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUpdateTime;

  /**
   * switchSummary, tvStatus and tvUpdateTime are all TextView, so a misplaced TextView argument
   * compiles and binds the wrong field.
   */
  public LayoutFragmentUtiltiesBackupBinding(@NonNull GraphicZoomConstraintLayout rootView,
      @NonNull TextView switchSummary, @NonNull TextView tvStatus,
      @NonNull SwitchCompat switchView, @NonNull TextView tvUpdateTime) {
    this.rootView = rootView;
    this.switchSummary = switchSummary;
    this.switchView = switchView;
    this.tvStatus = tvStatus;
    this.tvUpdateTime = tvUpdateTime;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
