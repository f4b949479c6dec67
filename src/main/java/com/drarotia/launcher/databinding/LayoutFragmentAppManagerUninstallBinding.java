package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

public final class LayoutFragmentAppManagerUninstallBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AutofitGridRecyclerView grid;

  @Nullable
  public final TextView summaryText;

  @Nullable
  public final TextView titleText;

  /**
   * Both TextView arguments share a type, so keep summary before title or each shows the other's
   * text.
   */
  public LayoutFragmentAppManagerUninstallBinding(@NonNull View rootView,
      @NonNull AutofitGridRecyclerView grid, @Nullable TextView summaryText,
      @Nullable TextView titleText) {
    this.rootView = rootView;
    this.grid = grid;
    this.summaryText = summaryText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
