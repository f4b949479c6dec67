package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the root, news list, icon and title of one layout. The list's adapter and layout manager
 * are not set here.
 */
public final class LayoutFragmentPluginNews4x2Binding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final TextView titleText;

  public LayoutFragmentPluginNews4x2Binding(@NonNull ConstraintLayout rootView,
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
