/*
 * Gives typed access to the thirteen views of the home theme 4 music plugin layout under a
 * ConstraintLayout root: cover, icon and buttons, four text views, a circular progress view and a
 * plain ProgressBar. inflate creates the tree, attaches it if asked, and passes it to bind. bind
 * looks up twelve ids in field order. The binding exists only when all are found; otherwise a
 * NullPointerException names the first absent id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.mix.widget.MusicCircleProgressBar;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme4_plugin_music.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentHomeTheme4PluginMusicBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind's cast requires the layout's outer element to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView pre;

  /**
   * progress is a MusicCircleProgressBar found under the id progress, while progressBar is a
   * separate android ProgressBar under progress_bar. Both are required.
   */
  @NonNull
  public final MusicCircleProgressBar progress;

  @NonNull
  public final AppCompatImageView switchFloat;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView totalTime;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Thirteen positional arguments. Several share AppCompatImageView (cover, icon, next, play, pre,
   * switchFloat), so a swap there compiles but misbinds.
   */
  public LayoutFragmentHomeTheme4PluginMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView cover, @NonNull TextView currentTime, @NonNull TextView desc,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView next,
      @NonNull AppCompatImageView play, @NonNull AppCompatImageView pre,
      @NonNull MusicCircleProgressBar progress, @NonNull AppCompatImageView switchFloat,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView totalTime,
      @NonNull ProgressBar progressBar) {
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
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme4PluginMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme4PluginMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters. addView below attaches
    // before bind, and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_home_theme4_plugin_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme4PluginMusicBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups exit through one path. For example, if play and title are both absent, the
    // block breaks at play and only play is named.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.current_time;
      TextView currentTime = ViewBindings.findChildViewById(rootView, id);
      if (currentTime == null) {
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

      // The generic lookup casts to MusicCircleProgressBar on assignment. Another class under
      // progress throws ClassCastException instead of a NullPointerException.
      id = R.id.progress;
      MusicCircleProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.switch_float;
      AppCompatImageView switchFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchFloat == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_time;
      AppCompatTextView totalTime = ViewBindings.findChildViewById(rootView, id);
      if (totalTime == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast runs only after every child is found.
      return new LayoutFragmentHomeTheme4PluginMusicBinding((ConstraintLayout) rootView, cover,
          currentTime, desc, icon, next, play, pre, progress, switchFloat, title, totalTime,
          progressBar);
    }
    // The failed lookup's id gives the resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
