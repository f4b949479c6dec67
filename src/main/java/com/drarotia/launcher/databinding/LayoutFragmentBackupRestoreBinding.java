package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.CommonToolBar;

/**
 * Views of the backup and restore page: two texts and a list, under a LinearLayout root.
 */
public final class LayoutFragmentBackupRestoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * The TextView arguments are interleaved. firstText is the second TextView argument and
   * secondText is the fourth, so a same-typed mix-up compiles silently.
   */
  public LayoutFragmentBackupRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView firstText, @NonNull TextView subtitleText,
      @NonNull TextView secondText, @NonNull RecyclerView listRecyclerView,
      @NonNull CommonToolBar titleBar) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.listRecyclerView = listRecyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
