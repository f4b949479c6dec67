package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields; its only member is getRoot.
 */
public final class LayoutFragmentUpgradeContainerBinding implements ViewBinding {

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
