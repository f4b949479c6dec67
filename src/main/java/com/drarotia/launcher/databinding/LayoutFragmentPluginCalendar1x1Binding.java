package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the 1x1 calendar plugin. Its two TextViews share a type, so swapping their arguments
 * compiles without error.
 */
public final class LayoutFragmentPluginCalendar1x1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  public LayoutFragmentPluginCalendar1x1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
