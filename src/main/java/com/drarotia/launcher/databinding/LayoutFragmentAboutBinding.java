package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the about fragment layout. versionText is the only text view kept as a field, next
 * to the ConstraintLayout root.
 */
public final class LayoutFragmentAboutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView versionText;

  /**
   * The four TextView arguments share one type, so passing them in another order still compiles
   * but can bind versionText to the wrong view.
   */
  public LayoutFragmentAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView versionText, @NonNull TextView footerText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
