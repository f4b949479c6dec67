/*
 * Binds the 4x1 map layout, a LinearLayout root with four image views for biz, collect, home and
 * search. inflate() builds the tree and calls bind(), which finds iv_biz, iv_collect, iv_home and
 * iv_search in that order. The binding is constructed only when all four exist; otherwise a
 * NullPointerException carries the first missing id's name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_map4x1.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentPluginMap4x1Binding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot() and the cast in bind() use that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivBiz;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final AppCompatImageView ivSearch;

  public LayoutFragmentPluginMap4x1Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivBiz, @NonNull AppCompatImageView ivCollect,
      @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView ivSearch) {
    this.rootView = rootView;
    this.ivBiz = ivBiz;
    this.ivCollect = ivCollect;
    this.ivHome = ivHome;
    this.ivSearch = ivSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginMap4x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginMap4x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. Attachment is the addView below, which requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_map4x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginMap4x1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves it holding the id of the
    // image view that was not found.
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

      // The root must be a LinearLayout for this cast to succeed; another type throws a
      // ClassCastException.
      return new LayoutFragmentPluginMap4x1Binding((LinearLayout) rootView, ivBiz, ivCollect,
          ivHome, ivSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
