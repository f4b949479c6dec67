package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is typed as plain View, so getRoot returns whatever view was passed in, of any
 * subclass.
 */
public final class LayoutChooseTitleBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView checkIcon;

  @NonNull
  public final TextView titleText;

  public LayoutChooseTitleBinding(@NonNull View rootView,
      @NonNull AppCompatImageView checkIcon, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.checkIcon = checkIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
