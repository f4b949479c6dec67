/*
 * Inflates R.layout.layout_fragment_appstore_item_item and binds its ConstraintLayout root to
 * seven children: a RecyclerView, a plain View, an AppDownloadButton, an AppCompatImageView and
 * three TextViews. Callers either inflate, which always ends in bind, or call bind on a tree they
 * already hold. Either way, a missing child stops binding with a NullPointerException that names
 * it.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_appstore_item_item.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentAppstoreItemItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final AppDownloadButton download;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView version;

  public LayoutFragmentAppstoreItemItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView content, @NonNull View line, @NonNull AppDownloadButton download,
      @NonNull AppCompatImageView icon, @NonNull TextView size, @NonNull TextView title,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.content = content;
    this.line = line;
    this.download = download;
    this.icon = icon;
    this.size = size;
    this.title = title;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppstoreItemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the layout root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppstoreItemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_appstore_item_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it; inflation itself
    // never attaches because it was passed false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppstoreItemItemBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in field order. For example, if title is missing, id is R.id.title when the
    // break happens, version is never searched, and the message names title.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.download;
      AppDownloadButton download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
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

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Throws ClassCastException here when the root is not a ConstraintLayout.
      return new LayoutFragmentAppstoreItemItemBinding((ConstraintLayout) rootView, content, line,
          download, icon, size, title, version);
    }
    // getResourceName converts the unfound id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
