/*
 * Binds the navigator music plugin card: a CardView root with an icon, previous, play and next
 * images and a marquee title. inflate creates the card and passes it to bind, which resolves
 * music_icon, music_next, music_play, music_prev and music_title in that order. Binding succeeds
 * only when all five exist; otherwise the first absent id is named in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MarqueeTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_navigator_music_plugin_fragment.xml (CardView root): musicIcon, musicNext,
 * musicPlay, musicPrev, musicTitle.
 */
public final class LayoutNavigatorMusicPluginFragmentBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final AppCompatImageView musicIcon;

  @NonNull
  public final AppCompatImageView musicNext;

  @NonNull
  public final AppCompatImageView musicPlay;

  @NonNull
  public final AppCompatImageView musicPrev;

  @NonNull
  public final MarqueeTextView musicTitle;

  /**
   * Parameters follow bind's lookup order after the root.
   */
  public LayoutNavigatorMusicPluginFragmentBinding(@NonNull CardView root, @NonNull AppCompatImageView musicIcon, @NonNull AppCompatImageView musicNext, @NonNull AppCompatImageView musicPlay, @NonNull AppCompatImageView musicPrev, @NonNull MarqueeTextView musicTitle) {
    this.root = root;
    this.musicIcon = musicIcon;
    this.musicNext = musicNext;
    this.musicPlay = musicPlay;
    this.musicPrev = musicPrev;
    this.musicTitle = musicTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNavigatorMusicPluginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached card with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigatorMusicPluginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the CardView root because attachToRoot is false; the given parent only provides
    // layout params, and addView attaches the card afterwards when attachToParent is true, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_navigator_music_plugin_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigatorMusicPluginFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id still set to it; for example if music_next is absent,
    // play, prev and title are never looked up.
    missingId: {
      id = R.id.music_icon;
      AppCompatImageView musicIcon = ViewBindings.findChildViewById(rootView, id);
      if (musicIcon == null) {
        break missingId;
      }

      id = R.id.music_next;
      AppCompatImageView musicNext = ViewBindings.findChildViewById(rootView, id);
      if (musicNext == null) {
        break missingId;
      }

      id = R.id.music_play;
      AppCompatImageView musicPlay = ViewBindings.findChildViewById(rootView, id);
      if (musicPlay == null) {
        break missingId;
      }

      id = R.id.music_prev;
      AppCompatImageView musicPrev = ViewBindings.findChildViewById(rootView, id);
      if (musicPrev == null) {
        break missingId;
      }

      id = R.id.music_title;
      MarqueeTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top element is not a CardView.
      return new LayoutNavigatorMusicPluginFragmentBinding((CardView) rootView, musicIcon, musicNext, musicPlay, musicPrev, musicTitle);
    }
    // The failing id's resource name makes the message point at the exact layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
