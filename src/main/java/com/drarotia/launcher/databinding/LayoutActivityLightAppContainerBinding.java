package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with six required views and one optional view; getRoot returns the FrameLayout.
 */
public final class LayoutActivityLightAppContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final TextView titleText;

  /**
   * This is the only nullable field here, so callers must null-check it before use.
   */
  @Nullable
  public final AppCompatImageView optionalIcon;

  /**
   * leftIcon, rightIcon and actionIcon share one type. Swapping their arguments still compiles but
   * binds the wrong views.
   */
  public LayoutActivityLightAppContainerBinding(@NonNull FrameLayout rootLayout,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView rightIcon,
      @NonNull LinearLayout contentLayout, @NonNull AppCompatImageView actionIcon,
      @NonNull TextView titleText, @Nullable AppCompatImageView optionalIcon) {
    this.rootLayout = rootLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.contentLayout = contentLayout;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
    this.optionalIcon = optionalIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
