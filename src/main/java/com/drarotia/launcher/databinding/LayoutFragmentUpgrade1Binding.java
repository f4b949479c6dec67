package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class LayoutFragmentUpgrade1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Order is scrollView, progressBar, contentLayout, messageText, unlike the field order. rootView
   * and contentLayout are both RelativeLayout, so swapping them compiles.
   */
  public LayoutFragmentUpgrade1Binding(@NonNull RelativeLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout contentLayout, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
