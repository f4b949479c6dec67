package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields besides implementing the ViewBinding getRoot method.
 */
public final class LayoutFragmentUserEditBinding implements ViewBinding {

  public LayoutFragmentUserEditBinding() {
    throw null;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
