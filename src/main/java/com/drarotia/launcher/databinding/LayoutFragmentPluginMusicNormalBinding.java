/*
 * Binds the full-size music layout. Its children mix stock views with custom ones: a LyricViewX
 * for lyrics, a MusicCircleProgressBar for progress and a MarqueeTextView for the title, next to
 * image views, a singer text view and a nested infoLayout. inflate builds the tree and hands it to
 * bind. bind resolves thirteen children by id in order and passes them with the ConstraintLayout
 * root to the constructor, or throws naming the first missing one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.mix.widget.MusicCircleProgressBar;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MarqueeTextView;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_plugin_music_normal.xml (ConstraintLayout root): close, icon,
 * imgVisualize, infoLayout, lyrics, mask, mode, next, play, pre, progress, singer, title.
 */
public final class LayoutFragmentPluginMusicNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView imgVisualize;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final LyricViewX lyrics;

  @NonNull
  public final AppCompatImageView mask;

  @NonNull
  public final AppCompatImageView mode;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView pre;

  @NonNull
  public final MusicCircleProgressBar progress;

  @NonNull
  public final TextView singer;

  @NonNull
  public final MarqueeTextView title;

  /**
   * Stores each view as given; bind is the only method shown that calls this, always after all
   * thirteen lookups succeeded.
   */
  public LayoutFragmentPluginMusicNormalBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView imgVisualize, @NonNull ConstraintLayout infoLayout, @NonNull LyricViewX lyrics, @NonNull AppCompatImageView mask, @NonNull AppCompatImageView mode, @NonNull AppCompatImageView next, @NonNull AppCompatImageView play, @NonNull AppCompatImageView pre, @NonNull MusicCircleProgressBar progress, @NonNull TextView singer, @NonNull MarqueeTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.icon = icon;
    this.imgVisualize = imgVisualize;
    this.infoLayout = infoLayout;
    this.lyrics = lyrics;
    this.mask = mask;
    this.mode = mode;
    this.next = next;
    this.play = play;
    this.pre = pre;
    this.progress = progress;
    this.singer = singer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginMusicNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginMusicNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the layout root because attach is false; attaching is done afterwards
    // with addView, so a null parent fails when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_music_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginMusicNormalBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close, icon, imgVisualize, infoLayout, lyrics, mask, mode, next, play, pre,
    // progress, singer, title; the first null leaves its id in place and breaks out to the throw.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.img_visualize;
      AppCompatImageView imgVisualize = ViewBindings.findChildViewById(rootView, id);
      if (imgVisualize == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The assignment infers the LyricViewX type; a view with this id of an unrelated class would
      // fail with ClassCastException rather than the missing-view message.
      id = R.id.lyrics;
      LyricViewX lyrics = ViewBindings.findChildViewById(rootView, id);
      if (lyrics == null) {
        break missingId;
      }

      id = R.id.mask;
      AppCompatImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.mode;
      AppCompatImageView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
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

      id = R.id.pre;
      AppCompatImageView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      // progress here is a MusicCircleProgressBar, a different type from the ProgressBar field of
      // the same name in the 5x3 binding.
      id = R.id.progress;
      MusicCircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.singer;
      TextView singer = ViewBindings.findChildViewById(rootView, id);
      if (singer == null) {
        break missingId;
      }

      // title must be a MarqueeTextView in this layout, while singer is only required to be a
      // TextView.
      id = R.id.title;
      MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached once all thirteen children were found; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutFragmentPluginMusicNormalBinding((ConstraintLayout) rootView, close, icon, imgVisualize, infoLayout, lyrics, mask, mode, next, play, pre, progress, singer, title);
    }
    // Turns the constant of the failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
