package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * No view fields are declared, so getRoot is the only member.
 */
public final class LayoutDialogLoginBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
