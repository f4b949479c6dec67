package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Item row binding made of a LinearLayout root, one FrameLayout, two image views and a label.
 */
public final class LayoutFragmentPluginAppSelectItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final TextView textView;

  /**
   * The two image view arguments share a type, so their order alone decides which one becomes
   * firstImageView.
   */
  public LayoutFragmentPluginAppSelectItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView firstImageView,
      @NonNull AppCompatImageView secondImageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
