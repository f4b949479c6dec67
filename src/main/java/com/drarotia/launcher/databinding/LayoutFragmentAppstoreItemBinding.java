/*
 * Inflates R.layout.layout_fragment_appstore_item and binds its FrameLayout root to six children:
 * an AutofitGridRecyclerView, a FrameLayout, a CommonLoadLayout, a CircularProgressIndicator, a
 * LinearLayout and a ConstraintLayout. inflate always finishes in bind, and bind calls the
 * constructor only after all six lookups return a view, so a binding it returns has no null field.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import com.drarotia.launcherv4.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding for layout/layout_fragment_appstore_item.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentAppstoreItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout and returned by getRoot.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under R.id.content. The generic lookup casts to AutofitGridRecyclerView at the
   * assignment, so a view of another type with that id throws ClassCastException instead of
   * reaching the missing-view path.
   */
  @NonNull
  public final AutofitGridRecyclerView content;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final CommonLoadLayout loadContainer;

  @NonNull
  public final CircularProgressIndicator loading;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final ConstraintLayout contentLayout;

  public LayoutFragmentAppstoreItemBinding(@NonNull FrameLayout rootView,
      @NonNull AutofitGridRecyclerView content, @NonNull FrameLayout contentContainer,
      @NonNull CommonLoadLayout loadContainer, @NonNull CircularProgressIndicator loading,
      @NonNull LinearLayout menu, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.content = content;
    this.contentContainer = contentContainer;
    this.loadContainer = loadContainer;
    this.loading = loading;
    this.menu = menu;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppstoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout_ attributes on the layout's root are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppstoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. Adding to it happens below, only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_appstore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppstoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order content, content_container, load_container, loading, menu,
    // content_layout. The first one that returns null breaks out with id still set to it, and the
    // views after it are never searched.
    missingId: {
      id = R.id.content;
      AutofitGridRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.load_container;
      CommonLoadLayout loadContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      CircularProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout, even when all six children
      // were found.
      return new LayoutFragmentAppstoreItemBinding((FrameLayout) rootView, content,
          contentContainer, loadContainer, loading, menu, contentLayout);
    }
    // Only a break reaches here, so id is the lookup that returned null; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
