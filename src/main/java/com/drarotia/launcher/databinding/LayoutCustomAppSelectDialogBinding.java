package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the FrameLayout root and the RecyclerView list; both are non-null and never reassigned.
 */
public final class LayoutCustomAppSelectDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final RecyclerView appList;

  public LayoutCustomAppSelectDialogBinding(@NonNull FrameLayout rootLayout,
      @NonNull RecyclerView appList) {
    this.rootLayout = rootLayout;
    this.appList = appList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
