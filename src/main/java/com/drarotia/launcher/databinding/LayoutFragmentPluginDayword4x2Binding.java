/*
 * Gives typed access to the background image and the author and word text views of the 4x2
 * daily-word layout, whose root is a ConstraintLayout. Construction goes through bind(), either
 * directly or at the end of inflate(). bind() looks up bg, tv_author and tv_word in order and
 * throws for the first one not found.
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
 * Binding for layout/layout_fragment_plugin_dayword4x2.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentPluginDayword4x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvWord;

  public LayoutFragmentPluginDayword4x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull TextView tvAuthor, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.bg = bg;
    this.tvAuthor = tvAuthor;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginDayword4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginDayword4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attachment is the separate addView step, which needs
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_dayword4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginDayword4x2Binding bind(@NonNull View rootView) {
    int id;
    // The id variable is set before every lookup, so a break out of the block leaves it naming the
    // absent view.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.tv_author;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; another type throws a
      // ClassCastException.
      return new LayoutFragmentPluginDayword4x2Binding((ConstraintLayout) rootView, bg, tvAuthor,
          tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
