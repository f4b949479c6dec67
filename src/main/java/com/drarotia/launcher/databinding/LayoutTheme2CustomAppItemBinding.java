package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;

/**
 * Holds the views of a theme2 custom app item. Every field is final and set once in the
 * constructor, so a binding never switches to other views.
 */
public final class LayoutTheme2CustomAppItemBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView badge;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView selected;

  @NonNull
  public final DarkModeTextView title;

  public LayoutTheme2CustomAppItemBinding(@NonNull GraphicZoomConstraintLayout rootView,
      @NonNull AppCompatImageView badge, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView selected, @NonNull DarkModeTextView title) {
    this.rootView = rootView;
    this.badge = badge;
    this.icon = icon;
    this.selected = selected;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
