package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as a plain View, so code that needs a specific layout type must cast it. Card,
 * list and title each have their own field.
 */
public final class LayoutFragmentAppFolderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  public LayoutFragmentAppFolderBinding(@NonNull View rootView, @NonNull CardView card,
      @NonNull RecyclerView list, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.card = card;
    this.list = list;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
