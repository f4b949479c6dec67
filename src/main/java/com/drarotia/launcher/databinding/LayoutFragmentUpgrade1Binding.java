/*
 * Binds an upgrade screen layout under a RelativeLayout root: a content container, a circular
 * progress view, a standard ProgressBar and a submit text. bind looks up the four ids in order and
 * returns a binding only when each is found. The first missing id is reported through a
 * NullPointerException with its resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.mix.widget.MusicCircleProgressBar;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_upgrade1.xml (RelativeLayout root): contentContainer, process,
 * rootLayout, submit.
 */
public final class LayoutFragmentUpgrade1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentContainer;

  /**
   * Must be a MusicCircleProgressBar; another class at id process makes the implicit cast throw
   * ClassCastException.
   */
  @NonNull
  public final MusicCircleProgressBar process;

  /**
   * A ProgressBar found under id root_layout. It is a child of the root and separate from
   * rootView.
   */
  @NonNull
  public final ProgressBar rootLayout;

  @NonNull
  public final TextView submit;

  public LayoutFragmentUpgrade1Binding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout contentContainer, @NonNull MusicCircleProgressBar process, @NonNull ProgressBar rootLayout, @NonNull TextView submit) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.process = process;
    this.rootLayout = rootLayout;
    this.submit = submit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUpgrade1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUpgrade1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params during inflation. Attaching is done by addView only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_upgrade1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUpgrade1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      RelativeLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.process;
      MusicCircleProgressBar process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.root_layout;
      ProgressBar rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the inflated root is not a RelativeLayout.
      return new LayoutFragmentUpgrade1Binding((RelativeLayout) rootView, contentContainer, process, rootLayout, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
