package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds no view references; only getRoot from ViewBinding is implemented.
 */
public final class DefaultHeaderViewBinding implements ViewBinding {

  @NonNull
  @Override
  public View getRoot() {
    return null;
  }
}
