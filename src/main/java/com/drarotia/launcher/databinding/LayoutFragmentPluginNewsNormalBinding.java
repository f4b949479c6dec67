package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.service.plugin.builtin.news.widgets.NewsSelectorView;

/**
 * Holds the root, icon, news list, the contentLayout container and a NewsSelectorView. No views
 * are looked up here.
 */
public final class LayoutFragmentPluginNewsNormalBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NewsSelectorView selectorView;

  public LayoutFragmentPluginNewsNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull RecyclerView newsList,
      @NonNull ConstraintLayout contentLayout, @NonNull NewsSelectorView selectorView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.newsList = newsList;
    this.contentLayout = contentLayout;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
