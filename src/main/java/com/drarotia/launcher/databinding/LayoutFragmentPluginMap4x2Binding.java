/*
 * Binds the 4x2 map layout, holding the biz, collect, home and search image views and a
 * NoCopyCutShareEditText search field beneath a ConstraintLayout root. inflate() creates the tree
 * and passes it to bind(), which looks up iv_biz, iv_collect, iv_home, iv_search and search_ed in
 * order. A binding is returned only when all five are found; the first missing id is reported
 * through a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.NoCopyCutShareEditText;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_map4x2.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentPluginMap4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBiz;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivSearch;

  /**
   * Typed as NoCopyCutShareEditText, so the view under search_ed must be that class or the lookup
   * assignment throws a ClassCastException.
   */
  @NonNull
  public final NoCopyCutShareEditText searchEd;

  public LayoutFragmentPluginMap4x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBiz, @NonNull AppCompatImageView ivCollect,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView ivSearch,
      @NonNull NoCopyCutShareEditText searchEd) {
    this.rootView = rootView;
    this.ivBiz = ivBiz;
    this.ivCollect = ivCollect;
    this.ivHome = ivHome;
    this.ivSearch = ivSearch;
    this.searchEd = searchEd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginMap4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginMap4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params. Attaching is done by the addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_map4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginMap4x2Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that view's id, skipping construction.
    missingId: {
      id = R.id.iv_biz;
      AppCompatImageView ivBiz = ViewBindings.findChildViewById(rootView, id);
      if (ivBiz == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_home;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.search_ed;
      NoCopyCutShareEditText searchEd = ViewBindings.findChildViewById(rootView, id);
      if (searchEd == null) {
        break missingId;
      }

      return new LayoutFragmentPluginMap4x2Binding((ConstraintLayout) rootView, ivBiz, ivCollect,
          ivHome, ivSearch, searchEd);
    }
    // For example, a tree that has the four image views but no search_ed reaches this line with id
    // equal to R.id.search_ed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
