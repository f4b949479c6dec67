/*
 * Exposes a voice search panel inside a FrameLayout root: a Lottie animation view, a close icon,
 * and description and title texts. bind looks up anim, close, desc and title in that order. It
 * returns a binding only when all four exist, and the first absent id is reported in a
 * NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_voice_search.xml (FrameLayout root): anim, close, desc, title.
 */
public final class LayoutFragmentVoiceSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Must be a LottieAnimationView from the Lottie library; another class at id anim throws
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView title;

  public LayoutFragmentVoiceSearchBinding(@NonNull FrameLayout rootView, @NonNull LottieAnimationView anim, @NonNull AppCompatImageView close, @NonNull TextView desc, @NonNull TextView title) {
    this.rootView = rootView;
    this.anim = anim;
    this.close = close;
    this.desc = desc;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentVoiceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentVoiceSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, while attaching is left to addView below. addView runs
    // only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_voice_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentVoiceSearchBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a FrameLayout.
      return new LayoutFragmentVoiceSearchBinding((FrameLayout) rootView, anim, close, desc, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
