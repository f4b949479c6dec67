package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.CommonLoadLayout;

/**
 * Views of the app store top area: a tab container, a horizontal scroll view and a load layout.
 */
public final class LayoutFragmentAppstoreTopBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final CommonLoadLayout loadLayout;

  public LayoutFragmentAppstoreTopBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout tabContainer, @NonNull HorizontalScrollView scrollView,
      @NonNull CommonLoadLayout loadLayout) {
    this.rootView = rootView;
    this.tabContainer = tabContainer;
    this.scrollView = scrollView;
    this.loadLayout = loadLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the FrameLayout root, not the scroll view or the tab container.
    return rootView;
  }
}
