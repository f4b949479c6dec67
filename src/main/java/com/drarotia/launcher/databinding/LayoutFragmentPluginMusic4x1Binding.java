/*
 * Binds the music 4x1 layout: a ConstraintLayout root holding icon, play and switchFloat image
 * views and a title text view. inflate builds the view tree and passes it to bind. bind looks the
 * four children up in a fixed order and returns a binding holding them, or throws naming the first
 * one it could not find.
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
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_plugin_music4x1.xml (ConstraintLayout root): icon, play,
 * switchFloat, title.
 */
public final class LayoutFragmentPluginMusic4x1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView switchFloat;

  @NonNull
  public final TextView title;

  public LayoutFragmentPluginMusic4x1Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView play, @NonNull AppCompatImageView switchFloat, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.play = play;
    this.switchFloat = switchFloat;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginMusic4x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginMusic4x1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attach false the inflater returns the inflated root itself, which bind needs. addView
    // then attaches it by hand, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_music4x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginMusic4x1Binding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below. The order of the
    // lookups decides which id is reported: if play and title are both missing, the message names
    // play.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.switch_float;
      AppCompatImageView switchFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchFloat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; a root of any other type fails here with
      // ClassCastException instead of the missing-view message.
      return new LayoutFragmentPluginMusic4x1Binding((ConstraintLayout) rootView, icon, play, switchFloat, title);
    }
    // id still holds the last constant tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
