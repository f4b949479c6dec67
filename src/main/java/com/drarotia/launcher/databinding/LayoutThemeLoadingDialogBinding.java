/*
 * Inflates or wraps a loading dialog layout with a FrameLayout root and binds a ProgressBar and
 * two AppCompatTextViews found below it. Each inflate path ends in bind. bind requires
 * progress_bar, text and title in that order and throws on the first one that is missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_theme_loading_dialog.xml (FrameLayout root): progressBar, text, title.
 */
public final class LayoutThemeLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final AppCompatTextView title;

  public LayoutThemeLoadingDialogBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull AppCompatTextView text, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeLoadingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so adding the root to parent depends solely on
    // the branch below.
    View root = inflater.inflate(R.layout.layout_theme_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeLoadingDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup; if text is missing, id holds the text ID when the block breaks, and
    // that name appears in the exception.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all three children resolve, so a missing child
      // is reported before a wrong root class is detected.
      return new LayoutThemeLoadingDialogBinding((FrameLayout) rootView, progressBar, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
