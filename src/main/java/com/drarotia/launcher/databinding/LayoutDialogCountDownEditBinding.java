package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so callers can reach only getRoot.
 */
public final class LayoutDialogCountDownEditBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
