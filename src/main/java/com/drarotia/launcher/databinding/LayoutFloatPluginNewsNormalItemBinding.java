/*
 * Binds an item layout whose root is a GraphicZoomConstraintLayout, exposing seven children under
 * the same ids and types as the first seven children of LayoutFloatPluginNewsBinding. bind checks
 * bg, close, content, count, label, num and title in that order and constructs the binding only if
 * every one is found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_float_plugin_news_normal_item.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFloatPluginNewsNormalItemBinding implements ViewBinding {
  /**
   * Typed as the app's GraphicZoomConstraintLayout, so getRoot hands callers that class directly,
   * and bind requires the root to be one.
   */
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView close;

  /**
   * RecyclerView under R.id.content; the binding does not configure it.
   */
  @NonNull
  public final RecyclerView content;

  @NonNull
  public final DarkModeTextView count;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView num;

  @NonNull
  public final DarkModeTextView title;

  /**
   * Stores the root and the seven children without checks; bind is the path that ensures each one
   * is present.
   */
  public LayoutFloatPluginNewsNormalItemBinding(@NonNull GraphicZoomConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull AppCompatImageView close,
      @NonNull RecyclerView content, @NonNull DarkModeTextView count, @NonNull TextView label,
      @NonNull TextView num, @NonNull DarkModeTextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.content = content;
    this.count = count;
    this.label = label;
    this.num = num;
    this.title = title;
  }

  @Override
  @NonNull
  public GraphicZoomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatPluginNewsNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatPluginNewsNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so the inflater returns the item root; when parent
    // is non-null, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_float_plugin_news_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatPluginNewsNormalItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that a break leaves it naming the failed id.
    int id;
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      DarkModeTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to GraphicZoomConstraintLayout throws ClassCastException if the root handed to
      // bind is a plain ConstraintLayout or any other type.
      return new LayoutFloatPluginNewsNormalItemBinding((GraphicZoomConstraintLayout) rootView, bg,
          close, content, count, label, num, title);
    }
    // Example: with title absent, six checks pass, and the message carries the resource name of
    // R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
