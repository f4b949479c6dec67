package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import com.drarotia.launcherv4.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding for layout/layout_fragment_appstore_item.xml. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutFragmentAppstoreItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AutofitGridRecyclerView gridRecyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CommonLoadLayout loadLayout;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final LinearLayout footerLayout;

  public LayoutFragmentAppstoreItemBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView content, @NonNull AutofitGridRecyclerView gridRecyclerView, @NonNull ConstraintLayout contentLayout, @NonNull CommonLoadLayout loadLayout, @NonNull CircularProgressIndicator progressIndicator, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.content = content;
    this.gridRecyclerView = gridRecyclerView;
    this.contentLayout = contentLayout;
    this.loadLayout = loadLayout;
    this.progressIndicator = progressIndicator;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppstoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppstoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_appstore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppstoreItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.grid_recycler_view;
      AutofitGridRecyclerView gridRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (gridRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.load_layout;
      CommonLoadLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      return new LayoutFragmentAppstoreItemBinding((FrameLayout) rootView, content, gridRecyclerView, contentLayout, loadLayout, progressIndicator, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
