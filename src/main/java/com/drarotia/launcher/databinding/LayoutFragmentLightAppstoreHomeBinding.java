package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a ScrollView root and one LinearLayout. Both fields are final and set once here, so
 * binding new views needs a new instance.
 */
public final class LayoutFragmentLightAppstoreHomeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout linearLayout;

  public LayoutFragmentLightAppstoreHomeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
