package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a NestedScrollView, so the info text and list scroll inside it, and getRoot returns
 * that scroll view.
 */
public final class LayoutFragmentAppdetailInfoBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RecyclerView list;

  public LayoutFragmentAppdetailInfoBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView infoText, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.list = list;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
