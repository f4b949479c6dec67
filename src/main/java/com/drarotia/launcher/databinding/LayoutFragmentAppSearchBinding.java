package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import com.drarotia.launcher.main.widgets.CommonToolBar;

/**
 * The root is a LinearLayout. The input, cancel text, result list, load layout and history views
 * are separate fields for direct access.
 */
public final class LayoutFragmentAppSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatEditText searchInput;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final CommonLoadLayout loadLayout;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final FrameLayout historyContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView clearText;

  /**
   * Two FrameLayouts (container, historyContainer) and two RecyclerViews (resultList, historyList)
   * share types. A swap still compiles but exchanges the result and history views, so keep this
   * exact order.
   */
  public LayoutFragmentAppSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatEditText searchInput,
      @NonNull AppCompatTextView cancelText, @NonNull AppCompatImageView searchIcon,
      @NonNull RecyclerView resultList, @NonNull CommonLoadLayout loadLayout,
      @NonNull RecyclerView historyList, @NonNull FrameLayout historyContainer,
      @NonNull View divider, @NonNull AppCompatImageView header, @NonNull CommonToolBar title,
      @NonNull AppCompatTextView clearText) {
    this.rootView = rootView;
    this.container = container;
    this.searchInput = searchInput;
    this.cancelText = cancelText;
    this.resultList = resultList;
    this.loadLayout = loadLayout;
    this.historyList = historyList;
    this.historyContainer = historyContainer;
    this.divider = divider;
    this.clearText = clearText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
