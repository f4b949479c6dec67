/*
 * Inflates R.layout.layout_fragment_appstore_top_type and binds its LinearLayout root to eight
 * children: a FrameLayout, four TextViews, two AppCompatImageViews and a RecyclerView. The first
 * six ids repeat those of the top binding in this package, but content is a FrameLayout here, so
 * each binding class fits only its own layout. All lookups must succeed before the constructor
 * runs.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_appstore_top_type.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentAppstoreTopTypeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.content. A view with that id of another type makes the generic lookup's
   * assignment throw ClassCastException rather than reach the missing-view path.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView tip;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView title;

  /**
   * contentType and titleType are looked up last, in that order, after the six shared ids.
   */
  @NonNull
  public final RecyclerView contentType;

  @NonNull
  public final TextView titleType;

  public LayoutFragmentAppstoreTopTypeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull TextView desc, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView tip, @NonNull TextView tipText, @NonNull TextView title,
      @NonNull RecyclerView contentType, @NonNull TextView titleType) {
    this.rootView = rootView;
    this.content = content;
    this.desc = desc;
    this.icon = icon;
    this.tip = tip;
    this.tipText = tipText;
    this.title = title;
    this.contentType = contentType;
    this.titleType = titleType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppstoreTopTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout root's layout_ attributes are not applied as
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppstoreTopTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_appstore_top_type, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppstoreTopTypeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If only title_type is absent, all seven earlier views are
    // found, id ends as R.id.title_type, and that is the name reported.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatImageView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content_type;
      RecyclerView contentType = ViewBindings.findChildViewById(rootView, id);
      if (contentType == null) {
        break missingId;
      }

      id = R.id.title_type;
      TextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new LayoutFragmentAppstoreTopTypeBinding((LinearLayout) rootView, content, desc, icon,
          tip, tipText, title, contentType, titleType);
    }
    // Reached only through a break, with id on the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
