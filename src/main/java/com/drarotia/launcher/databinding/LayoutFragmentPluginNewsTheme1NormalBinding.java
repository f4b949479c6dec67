package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.service.plugin.builtin.news.theme1.NewsTheme1SelectorView;

/**
 * Holds a background image, news list, nine icons, contentLayout and a NewsTheme1SelectorView for
 * one layout.
 */
public final class LayoutFragmentPluginNewsTheme1NormalBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final RecyclerView newsList;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final AppCompatImageView sixthIcon;

  @NonNull
  public final AppCompatImageView seventhIcon;

  @NonNull
  public final AppCompatImageView eighthIcon;

  @NonNull
  public final AppCompatImageView ninthIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NewsTheme1SelectorView selectorView;

  /**
   * Ten AppCompatImageView parameters in a row (background plus nine icons) make swaps invisible
   * to the compiler. firstIcon through ninthIcon must follow the declared order.
   */
  public LayoutFragmentPluginNewsTheme1NormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull RecyclerView newsList,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fourthIcon,
      @NonNull AppCompatImageView fifthIcon, @NonNull AppCompatImageView sixthIcon,
      @NonNull AppCompatImageView seventhIcon, @NonNull AppCompatImageView eighthIcon,
      @NonNull AppCompatImageView ninthIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull NewsTheme1SelectorView selectorView) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.newsList = newsList;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.seventhIcon = seventhIcon;
    this.eighthIcon = eighthIcon;
    this.ninthIcon = ninthIcon;
    this.contentLayout = contentLayout;
    this.selectorView = selectorView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
