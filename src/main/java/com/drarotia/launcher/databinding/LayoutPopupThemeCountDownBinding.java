/*
 * Holds direct references to the two child views of a popup layout with a RelativeLayout root: a
 * ThemeCountDownCircleProgressBar and a text view, so callers avoid repeated id lookups. Either
 * inflate overload creates the view tree and hands its root to bind. bind resolves each child by
 * id in a fixed order and builds the binding. bind can also be called on a tree that was inflated
 * elsewhere.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.themestore.theme.widget.ThemeCountDownCircleProgressBar;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_popup_theme_count_down.xml (RelativeLayout root): progressBar, time.
 */
public final class LayoutPopupThemeCountDownBinding implements ViewBinding {
  /**
   * Public, and the same object that getRoot returns, so callers can reach the root either way.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ThemeCountDownCircleProgressBar progressBar;

  @NonNull
  public final AppCompatTextView time;

  public LayoutPopupThemeCountDownBinding(@NonNull RelativeLayout root, @NonNull ThemeCountDownCircleProgressBar progressBar, @NonNull AppCompatTextView time) {
    this.root = root;
    this.progressBar = progressBar;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPopupThemeCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupThemeCountDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets layout params generated for it. Attachment stays
    // false and is done by hand below, so the inflater returns the new root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_popup_theme_count_down, parent, false);
    // A true flag needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupThemeCountDownBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so at the first null the break leaves id naming
    // that view. If progress_bar is found but time is absent, id is R.id.time and the exception
    // names the time resource.
    missingId: {
      id = R.id.progress_bar;
      ThemeCountDownCircleProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.time;
      AppCompatTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a RelativeLayout.
      return new LayoutPopupThemeCountDownBinding((RelativeLayout) rootView, progressBar, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
