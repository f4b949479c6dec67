package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;

public final class LayoutFragmentTopicWallpaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AutofitGridRecyclerView listView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * titleText precedes subtitleText and both are TextView, so swapping them compiles but binds
   * each field to the other's view. hintText comes last.
   */
  public LayoutFragmentTopicWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull AutofitGridRecyclerView listView, @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.listView = listView;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
