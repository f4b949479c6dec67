package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentAppManagerUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final TextView emptyText;

  public LayoutFragmentAppManagerUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView view, @Nullable TextView emptyText) {
    this.rootView = rootView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
