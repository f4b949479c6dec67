package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Same fields as the 4x2 news binding, but a distinct type. Code written for one cannot take the
 * other without its own overload.
 */
public final class LayoutFragmentPluginNews5x3Binding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  public LayoutFragmentPluginNews5x3Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView newsList, @NonNull AppCompatImageView iconImage,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.newsList = newsList;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
