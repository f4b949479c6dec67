package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentAppManagerUninstallItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Nullable
  public final AppCompatImageView iconView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView actionIconView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView sizeText;

  /**
   * iconView and actionIconView are both AppCompatImageView, so swapping them compiles. nameText,
   * versionText and sizeText are three TextViews that must stay in this order.
   */
  public LayoutFragmentAppManagerUninstallItemBinding(@NonNull ConstraintLayout rootView,
      @Nullable AppCompatImageView iconView, @NonNull AppCompatImageView actionIconView,
      @NonNull View divider, @NonNull TextView nameText, @NonNull TextView versionText,
      @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.actionIconView = actionIconView;
    this.divider = divider;
    this.nameText = nameText;
    this.versionText = versionText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
