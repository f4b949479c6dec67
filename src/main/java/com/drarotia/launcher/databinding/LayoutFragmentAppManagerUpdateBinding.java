/*
 * Binds layout_fragment_app_manager_update: a LinearLayout root with a RecyclerView content, an
 * AppCompatImageView icon, three TextView children (size, title, version) and a plain View
 * updateBatch. bind() finds all six in a fixed order; both inflate overloads call it, and it can
 * also take a tree from elsewhere. Callers keep the returned instance and use its fields to reach
 * these views.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_manager_update.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentAppManagerUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so bind() accepts any view class under R.id.update_batch.
   */
  @NonNull
  public final View updateBatch;

  @NonNull
  public final TextView version;

  /**
   * The three TextView parameters sit among parameters of other types. Passing size, title and
   * version in another order would compile but fill the wrong fields.
   */
  public LayoutFragmentAppManagerUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView content, @NonNull AppCompatImageView icon, @NonNull TextView size,
      @NonNull TextView title, @NonNull View updateBatch, @NonNull TextView version) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.size = size;
    this.title = title;
    this.updateBatch = updateBatch;
    this.version = version;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppManagerUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppManagerUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_fragment_app_manager_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppManagerUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break it holds the failed child. A tree with no title
    // reports title, even if update_batch and version are also missing.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update_batch;
      View updateBatch = ViewBindings.findChildViewById(rootView, id);
      if (updateBatch == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new LayoutFragmentAppManagerUpdateBinding((LinearLayout) rootView, content, icon, size,
          title, updateBatch, version);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
