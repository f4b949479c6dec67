package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * No view references are kept; getRoot is its only implemented member.
 */
public final class FloatNavigatorBarTheme1Binding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
