/*
 * Gives typed access to the thirteen views of the home theme 2 music plugin layout: cover, icons,
 * playback buttons, time labels and two seek bars under a ConstraintLayout root. inflate creates
 * the tree, optionally attaches it to a parent, and hands it to bind. bind looks up twelve ids in
 * field order and passes the results to the constructor. If any id is absent, no binding is made
 * and a NullPointerException names the first one missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme2_plugin_music.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentHomeTheme2PluginMusicBinding implements ViewBinding {
  /**
   * Root returned by getRoot, typed as ConstraintLayout so callers need no cast. bind's cast
   * enforces that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final DarkModeTextView currentTime;

  @NonNull
  public final DarkModeTextView desc;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView next;

  /**
   * play and pre are DarkModeImageView while next is AppCompatImageView. Each field's class must
   * match or extend the XML element's class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final DarkModeImageView play;

  @NonNull
  public final DarkModeImageView pre;

  /**
   * progress and progressSeekBar are both AppCompatSeekBar but come from separate ids, progress
   * and progress_seek_bar. bind requires both.
   */
  @NonNull
  public final AppCompatSeekBar progress;

  @NonNull
  public final AppCompatImageView switchFloat;

  @NonNull
  public final DarkModeTextView title;

  @NonNull
  public final DarkModeTextView totalTime;

  @NonNull
  public final AppCompatSeekBar progressSeekBar;

  /**
   * Arguments are positional and several share a type, so swapping cover and icon, or progress and
   * progressSeekBar, still compiles but binds the wrong views. bind passes them in declaration
   * order.
   */
  public LayoutFragmentHomeTheme2PluginMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cover, @NonNull DarkModeTextView currentTime,
      @NonNull DarkModeTextView desc, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView next, @NonNull DarkModeImageView play,
      @NonNull DarkModeImageView pre, @NonNull AppCompatSeekBar progress,
      @NonNull AppCompatImageView switchFloat, @NonNull DarkModeTextView title,
      @NonNull DarkModeTextView totalTime, @NonNull AppCompatSeekBar progressSeekBar) {
    this.rootView = rootView;
    this.cover = cover;
    this.currentTime = currentTime;
    this.desc = desc;
    this.icon = icon;
    this.next = next;
    this.play = play;
    this.pre = pre;
    this.progress = progress;
    this.switchFloat = switchFloat;
    this.title = title;
    this.totalTime = totalTime;
    this.progressSeekBar = progressSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme2PluginMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme2PluginMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. The explicit addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.layout_fragment_home_theme2_plugin_music, parent, false);
    if (attachToParent) {
      // Runs before bind, so an absent child makes bind throw after the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme2PluginMusicBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups share one exit. For example, if only total_time is absent, the first ten
    // lookups succeed, the eleventh breaks out, and the message names total_time.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.current_time;
      DarkModeTextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
        break missingId;
      }

      id = R.id.desc;
      DarkModeTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      DarkModeImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.pre;
      DarkModeImageView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatSeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.switch_float;
      AppCompatImageView switchFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchFloat == null) {
        break missingId;
      }

      id = R.id.title;
      DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_time;
      DarkModeTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.progress_seek_bar;
      AppCompatSeekBar progressSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (progressSeekBar == null) {
        break missingId;
      }

      // The root is cast only once every child is found. A root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new LayoutFragmentHomeTheme2PluginMusicBinding((ConstraintLayout) rootView, cover,
          currentTime, desc, icon, next, play, pre, progress, switchFloat, title, totalTime,
          progressSeekBar);
    }
    // id still holds the failed lookup's value, so the name belongs to that child and not to a
    // later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
