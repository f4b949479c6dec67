package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final LinearLayout upgradeTip;

  /**
   * rvTab comes before upgradeTip; the types differ, so a swap fails to compile. getRoot returns
   * the outer LinearLayout.
   */
  public LayoutFragmentTopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTab,
      @NonNull LinearLayout upgradeTip) {
    this.rootView = rootView;
    this.rvTab = rvTab;
    this.upgradeTip = upgradeTip;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
