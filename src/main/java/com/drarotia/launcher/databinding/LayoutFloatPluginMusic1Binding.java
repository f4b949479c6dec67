/*
 * Binds a ConstraintLayout-rooted layout with nine children, including two separate LyricViewX
 * views under the lyrics and lyric_view ids. bind checks the ids one by one in a fixed order and
 * constructs the binding only when every lookup found a view; otherwise it throws for the first
 * missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_float_plugin_music1.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFloatPluginMusic1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final AppCompatImageView lock;

  /**
   * Typed ConstraintLayout here, so the view under lv_bottom must be a ConstraintLayout or a
   * subclass for bind's assignment to succeed.
   */
  @NonNull
  public final ConstraintLayout lvBottom;

  /**
   * One of two LyricViewX fields. This one comes from R.id.lyrics, while lyricView comes from
   * R.id.lyric_view, and bind requires both.
   */
  @NonNull
  public final LyricViewX lyrics;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView pluginIcon;

  /**
   * A LinearLayout under R.id.up, not an image view like next and play.
   */
  @NonNull
  public final LinearLayout up;

  /**
   * Looked up last in bind, after up, and passed as the final constructor argument.
   */
  @NonNull
  public final LyricViewX lyricView;

  /**
   * The parameter order matches both the field declarations and bind's lookup order; no argument
   * is checked.
   */
  public LayoutFloatPluginMusic1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCancel, @NonNull AppCompatImageView lock,
      @NonNull ConstraintLayout lvBottom, @NonNull LyricViewX lyrics,
      @NonNull AppCompatImageView next, @NonNull AppCompatImageView play,
      @NonNull AppCompatImageView pluginIcon, @NonNull LinearLayout up,
      @NonNull LyricViewX lyricView) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.lock = lock;
    this.lvBottom = lvBottom;
    this.lyrics = lyrics;
    this.next = next;
    this.play = play;
    this.pluginIcon = pluginIcon;
    this.up = up;
    this.lyricView = lyricView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatPluginMusic1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatPluginMusic1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. If attaching were left to the
    // inflater, it would return parent, and bind's ConstraintLayout cast would apply to that
    // instead.
    View root = inflater.inflate(R.layout.layout_float_plugin_music1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatPluginMusic1Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call and reaches the throw with id still
    // set to the failed lookup.
    missingId: {
      id = R.id.iv_cancel;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lv_bottom;
      ConstraintLayout lvBottom = ViewBindings.findChildViewById(rootView, id);
      if (lvBottom == null) {
        break missingId;
      }

      id = R.id.lyrics;
      LyricViewX lyrics = ViewBindings.findChildViewById(rootView, id);
      if (lyrics == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.plugin_icon;
      AppCompatImageView pluginIcon = ViewBindings.findChildViewById(rootView, id);
      if (pluginIcon == null) {
        break missingId;
      }

      id = R.id.up;
      LinearLayout up = ViewBindings.findChildViewById(rootView, id);
      if (up == null) {
        break missingId;
      }

      // If every id but lyric_view is present, this is the check that breaks out, and the message
      // names lyric_view.
      id = R.id.lyric_view;
      LyricViewX lyricView = ViewBindings.findChildViewById(rootView, id);
      if (lyricView == null) {
        break missingId;
      }

      return new LayoutFloatPluginMusic1Binding((ConstraintLayout) rootView, ivCancel, lock,
          lvBottom, lyrics, next, play, pluginIcon, up, lyricView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
