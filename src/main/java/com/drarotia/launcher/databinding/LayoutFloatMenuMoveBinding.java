package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutFloatMenuMoveBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
