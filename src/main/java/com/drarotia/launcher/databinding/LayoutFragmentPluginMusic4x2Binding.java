/*
 * Binds the music 4x2 layout: a ConstraintLayout root holding cover, icon, next, play and
 * switchFloat image views, a nested secondaryLayout ConstraintLayout and a title text view.
 * inflate creates the tree and hands it to bind. bind resolves all seven children by id in a fixed
 * order before constructing the binding, so a returned binding has every field filled. Any absent
 * child stops the lookups and ends in a NullPointerException naming that child's resource.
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
 * Binding for layout_fragment_plugin_music4x2.xml (ConstraintLayout root): cover, icon, next,
 * play, secondaryLayout, switchFloat, title.
 */
public final class LayoutFragmentPluginMusic4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final AppCompatImageView switchFloat;

  @NonNull
  public final TextView title;

  public LayoutFragmentPluginMusic4x2Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView cover, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView next, @NonNull AppCompatImageView play, @NonNull ConstraintLayout secondaryLayout, @NonNull AppCompatImageView switchFloat, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.icon = icon;
    this.next = next;
    this.play = play;
    this.secondaryLayout = secondaryLayout;
    this.switchFloat = switchFloat;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginMusic4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginMusic4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes inflate return the layout's own root for bind. The manual addView
    // afterwards means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_music4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginMusic4x2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup shares this block; a null result breaks out to the throw with id left at the
    // failing constant. Views are checked cover, icon, next, play, secondaryLayout, switchFloat,
    // title.
    missingId: {
      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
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

      // secondaryLayout is a second ConstraintLayout found by id inside the tree. It is a separate
      // view from rootView, which is never looked up but taken as passed in.
      id = R.id.secondary_layout;
      ConstraintLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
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

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new LayoutFragmentPluginMusic4x2Binding((ConstraintLayout) rootView, cover, icon, next, play, secondaryLayout, switchFloat, title);
    }
    // getResourceName resolves the failing id to its full resource name, so the message reads like
    // "Missing required view with ID: " followed by package:id/cover when cover is the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
