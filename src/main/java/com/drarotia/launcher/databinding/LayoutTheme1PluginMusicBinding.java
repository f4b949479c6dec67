/*
 * Binds a merge layout of eight views inflated into a caller's ViewGroup. These are six
 * AppCompatImageView fields (cover, fg, next, play, pluginIcon, pluginIconFg), a text view for the
 * plugin name and a MarqueeTextView title. inflate attaches the children to the parent and passes
 * that parent to bind. bind looks up every id in a fixed order and throws on the first missing
 * one. The parent becomes the binding's root.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MarqueeTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_theme1_plugin_music.xml (a <merge> layout inflated into its parent view):
 * cover, fg, next, play, pluginIcon, pluginIconFg, pluginName, title.
 */
public final class LayoutTheme1PluginMusicBinding implements ViewBinding {
  /**
   * Holds the parent, since the merge layout contributes no root view.
   */
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatImageView fg;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView pluginIcon;

  @NonNull
  public final AppCompatImageView pluginIconFg;

  @NonNull
  public final TextView pluginName;

  /**
   * Typed MarqueeTextView, so the view at title must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MarqueeTextView title;

  /**
   * The argument order matches the lookup order in bind.
   */
  public LayoutTheme1PluginMusicBinding(@NonNull View root, @NonNull AppCompatImageView cover, @NonNull AppCompatImageView fg, @NonNull AppCompatImageView next, @NonNull AppCompatImageView play, @NonNull AppCompatImageView pluginIcon, @NonNull AppCompatImageView pluginIconFg, @NonNull TextView pluginName, @NonNull MarqueeTextView title) {
    this.root = root;
    this.cover = cover;
    this.fg = fg;
    this.next = next;
    this.play = play;
    this.pluginIcon = pluginIcon;
    this.pluginIconFg = pluginIconFg;
    this.pluginName = pluginName;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTheme1PluginMusicBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null is rejected before inflating, because the annotation is not enforced and a merge layout
    // needs a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the merged children to parent, so bind searches parent for them.
    inflater.inflate(R.layout.layout_theme1_plugin_music, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTheme1PluginMusicBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, and the block breaks at the first null. For instance, with
    // cover, fg and next present but play absent, id is R.id.play at the break, the exception
    // names play, and the four later ids are skipped.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fg;
      AppCompatImageView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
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

      id = R.id.plugin_icon_fg;
      AppCompatImageView pluginIconFg = ViewBindings.findChildViewById(rootView, id);
      if (pluginIconFg == null) {
        break missingId;
      }

      id = R.id.plugin_name;
      TextView pluginName = ViewBindings.findChildViewById(rootView, id);
      if (pluginName == null) {
        break missingId;
      }

      // title is looked up last, so its absence is reported only after the other seven were found.
      id = R.id.title;
      MarqueeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All eight were found; rootView is stored without a cast.
      return new LayoutTheme1PluginMusicBinding(rootView, cover, fg, next, play, pluginIcon, pluginIconFg, pluginName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
