/*
 * Binds the lyric item, a private FrameLayout root around one LyricViewX, so callers reach the
 * lyric view through the lyrics field. inflate and bind follow the usual path: create or receive
 * the tree, resolve lyrics, or throw naming the missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.lyric.LyricViewX;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_item_lyric.xml (FrameLayout root): lyrics.
 */
public final class LayoutItemLyricBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LyricViewX lyrics;

  public LayoutItemLyricBinding(@NonNull FrameLayout rootView, @NonNull LyricViewX lyrics) {
    this.rootView = rootView;
    this.lyrics = lyrics;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLyricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLyricBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the FrameLayout root for bind; addView attaches it only when
    // requested and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_item_lyric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLyricBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the only possible failure is a missing lyrics id, which the message then
    // names.
    missingId: {
      id = R.id.lyrics;
      LyricViewX lyrics = ViewBindings.findChildViewById(rootView, id);
      if (lyrics == null) {
        break missingId;
      }

      // The root cast throws if the layout's top element is not a FrameLayout.
      return new LayoutItemLyricBinding((FrameLayout) rootView, lyrics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
