/*
 * Binds the 3x1 countdown layout, holding its background and edit image views and the count-down,
 * date and title text views beneath a ConstraintLayout root. Both inflate overloads end in bind(),
 * which searches bg, count_down, date, edit and title in that order. The binding is built only
 * when all five exist; otherwise the first missing id becomes the message of a
 * NullPointerException.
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
 * Binding for layout/layout_fragment_plugin_count_down3x1.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentPluginCountDown3x1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView date;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final TextView title;

  public LayoutFragmentPluginCountDown3x1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull TextView countDown, @NonNull TextView date,
      @NonNull AppCompatImageView edit, @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.countDown = countDown;
    this.date = date;
    this.edit = edit;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginCountDown3x1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginCountDown3x1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only when requested; a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_count_down3x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginCountDown3x1Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id holding the id of the view
    // that was not found.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.count_down;
      TextView countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every argument here is a non-null view found above, so all fields of the result are
      // populated.
      return new LayoutFragmentPluginCountDown3x1Binding((ConstraintLayout) rootView, bg, countDown,
          date, edit, title);
    }
    // For example, when date is absent the message names that resource, and edit and title are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
