package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.drarotia.launcher.main.appdetail.widgets.AppDetailScoreView;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;

public final class LayoutFragmentAppdetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppDownloadButton downloadButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final AppDetailScoreView scoreView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TextView titleText;

  /**
   * pager is the second argument even though it is declared near the end of the fields, and
   * nameText comes third. sizeText, descriptionText and titleText close the list, and all are
   * TextView, so a reorder compiles and shows text in the wrong view.
   */
  public LayoutFragmentAppdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 pager, @NonNull TextView nameText,
      @NonNull AppDownloadButton downloadButton, @NonNull AppCompatImageView iconView,
      @NonNull CircularProgressIndicator progressIndicator,
      @NonNull AppDetailScoreView scoreView, @NonNull TabLayout tabLayout,
      @NonNull TextView sizeText, @NonNull TextView descriptionText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.sizeText = sizeText;
    this.descriptionText = descriptionText;
    this.downloadButton = downloadButton;
    this.iconView = iconView;
    this.progressIndicator = progressIndicator;
    this.scoreView = scoreView;
    this.tabLayout = tabLayout;
    this.pager = pager;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
