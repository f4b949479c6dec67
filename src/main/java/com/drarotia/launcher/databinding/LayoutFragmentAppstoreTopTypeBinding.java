package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of a type section: a title text and a RecyclerView, under a LinearLayout root.
 */
public final class LayoutFragmentAppstoreTopTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView typeRecyclerView;

  @NonNull
  public final TextView titleText;

  public LayoutFragmentAppstoreTopTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView typeRecyclerView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.typeRecyclerView = typeRecyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the LinearLayout root.
    return rootView;
  }
}
