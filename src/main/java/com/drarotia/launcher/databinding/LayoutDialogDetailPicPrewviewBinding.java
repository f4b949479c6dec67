package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so callers can reach only getRoot.
 */
public final class LayoutDialogDetailPicPrewviewBinding implements ViewBinding {
  public LayoutDialogDetailPicPrewviewBinding() {
    throw null;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
