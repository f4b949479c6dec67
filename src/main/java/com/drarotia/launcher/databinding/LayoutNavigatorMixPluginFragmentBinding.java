/*
 * Binds the navigator mix plugin card, a CardView root that holds a map section and a music
 * section in one layout. The map part has its container, icon and two texts; the music part has
 * its container, two images, a circular progress bar and two marquee texts; two more images sit
 * under nav_tmp ids. inflate creates the card and delegates to bind, which checks all twelve ids
 * in a fixed order and throws on the first missing one, so a returned binding always has every
 * field set.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.mix.widget.MusicCircleProgressBar;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MarqueeTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_navigator_mix_plugin_fragment.xml (CardView root): mapContainer, mapIcon,
 * mapRemainCur, mapRoadCur, musicContainer, musicIcon, musicPlay, musicProcess, musicSinger,
 * musicTitle, navTmpPlus, navTmpSub.
 */
public final class LayoutNavigatorMixPluginFragmentBinding implements ViewBinding {
  /**
   * The root is public, so callers can use it directly as well as through getRoot.
   */
  @NonNull
  public final CardView root;

  @NonNull
  public final ConstraintLayout mapContainer;

  @NonNull
  public final AppCompatImageView mapIcon;

  @NonNull
  public final TextView mapRemainCur;

  @NonNull
  public final TextView mapRoadCur;

  @NonNull
  public final ConstraintLayout musicContainer;

  @NonNull
  public final AppCompatImageView musicIcon;

  @NonNull
  public final AppCompatImageView musicPlay;

  /**
   * Typed as MusicCircleProgressBar so callers reach its own methods without casting.
   */
  @NonNull
  public final MusicCircleProgressBar musicProcess;

  @NonNull
  public final MarqueeTextView musicSinger;

  @NonNull
  public final MarqueeTextView musicTitle;

  @NonNull
  public final AppCompatImageView navTmpPlus;

  @NonNull
  public final AppCompatImageView navTmpSub;

  /**
   * Takes the root and then twelve children in bind's lookup order: the four map views, the six
   * music views, then the two nav_tmp images.
   */
  public LayoutNavigatorMixPluginFragmentBinding(@NonNull CardView root, @NonNull ConstraintLayout mapContainer, @NonNull AppCompatImageView mapIcon, @NonNull TextView mapRemainCur, @NonNull TextView mapRoadCur, @NonNull ConstraintLayout musicContainer, @NonNull AppCompatImageView musicIcon, @NonNull AppCompatImageView musicPlay, @NonNull MusicCircleProgressBar musicProcess, @NonNull MarqueeTextView musicSinger, @NonNull MarqueeTextView musicTitle, @NonNull AppCompatImageView navTmpPlus, @NonNull AppCompatImageView navTmpSub) {
    this.root = root;
    this.mapContainer = mapContainer;
    this.mapIcon = mapIcon;
    this.mapRemainCur = mapRemainCur;
    this.mapRoadCur = mapRoadCur;
    this.musicContainer = musicContainer;
    this.musicIcon = musicIcon;
    this.musicPlay = musicPlay;
    this.musicProcess = musicProcess;
    this.musicSinger = musicSinger;
    this.musicTitle = musicTitle;
    this.navTmpPlus = navTmpPlus;
    this.navTmpSub = navTmpSub;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNavigatorMixPluginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached card; it gets layout params from no parent until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigatorMixPluginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the CardView itself, which bind casts; with a parent given the
    // card still gets layout params for it, and addView below attaches it only when requested,
    // needing a non-null parent.
    View root = inflater.inflate(R.layout.layout_navigator_mix_plugin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigatorMixPluginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups share one exit through this labeled block; each assigns id before
    // searching, so a break leaves id naming the view that failed.
    missingId: {
      id = R.id.map_container;
      ConstraintLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_icon;
      AppCompatImageView mapIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapIcon == null) {
        break missingId;
      }

      id = R.id.map_remain_cur;
      TextView mapRemainCur = ViewBindings.findChildViewById(rootView, id);
      if (mapRemainCur == null) {
        break missingId;
      }

      id = R.id.map_road_cur;
      TextView mapRoadCur = ViewBindings.findChildViewById(rootView, id);
      if (mapRoadCur == null) {
        break missingId;
      }

      // Music views are checked only after all four map views are found, so a layout lacking both
      // map_icon and music_icon reports only map_icon.
      id = R.id.music_container;
      ConstraintLayout musicContainer = ViewBindings.findChildViewById(rootView, id);
      if (musicContainer == null) {
        break missingId;
      }

      id = R.id.music_icon;
      AppCompatImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_play;
      AppCompatImageView musicPlay = ViewBindings.findChildViewById(rootView, id);
      if (musicPlay == null) {
        break missingId;
      }

      id = R.id.music_process;
      MusicCircleProgressBar musicProcess = ViewBindings.findChildViewById(rootView, id);
      if (musicProcess == null) {
        break missingId;
      }

      id = R.id.music_singer;
      MarqueeTextView musicSinger = ViewBindings.findChildViewById(rootView, id);
      if (musicSinger == null) {
        break missingId;
      }

      id = R.id.music_title;
      MarqueeTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.nav_tmp_plus;
      AppCompatImageView navTmpPlus = ViewBindings.findChildViewById(rootView, id);
      if (navTmpPlus == null) {
        break missingId;
      }

      id = R.id.nav_tmp_sub;
      AppCompatImageView navTmpSub = ViewBindings.findChildViewById(rootView, id);
      if (navTmpSub == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new LayoutNavigatorMixPluginFragmentBinding((CardView) rootView, mapContainer, mapIcon, mapRemainCur, mapRoadCur, musicContainer, musicIcon, musicPlay, musicProcess, musicSinger, musicTitle, navTmpPlus, navTmpSub);
    }
    // getResourceName gives a readable name for the failing id, such as one ending in
    // id/music_process.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
