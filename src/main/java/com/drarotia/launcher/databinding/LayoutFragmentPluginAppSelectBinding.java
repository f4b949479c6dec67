package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.TitleChooseView;

/**
 * The root is typed as plain View rather than a ViewGroup, so adding or finding children through
 * it needs a cast.
 */
public final class LayoutFragmentPluginAppSelectBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TitleChooseView firstTitleChooseView;

  @NonNull
  public final TitleChooseView secondTitleChooseView;

  /**
   * The two RecyclerViews and the two TitleChooseViews each form a same-typed pair. Swapping
   * either pair compiles but crosses the fields.
   */
  public LayoutFragmentPluginAppSelectBinding(@NonNull View rootView,
      @NonNull RecyclerView firstRecyclerView, @NonNull RecyclerView secondRecyclerView,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView textView,
      @NonNull TitleChooseView firstTitleChooseView,
      @NonNull TitleChooseView secondTitleChooseView) {
    this.rootView = rootView;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.constraintLayout = constraintLayout;
    this.textView = textView;
    this.firstTitleChooseView = firstTitleChooseView;
    this.secondTitleChooseView = secondTitleChooseView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
