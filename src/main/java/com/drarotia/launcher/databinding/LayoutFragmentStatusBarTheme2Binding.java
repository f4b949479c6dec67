/*
 * Binds the theme2 status bar layout under a GraphicZoomRelativeLayout root and resolves ten
 * children, the largest set of the status bar bindings here: the eight theme1 views plus lock and
 * more. inflate passes the new root to bind. bind searches the ids alphabetically and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has all ten
 * fields set.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView;
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomRelativeLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_status_bar_theme2.xml (GraphicZoomRelativeLayout root): date, head,
 * headForeground, infoNews, lock, more, speedAnim, stop, voiceInput, voiceLayout.
 */
public final class LayoutFragmentStatusBarTheme2Binding implements ViewBinding {
  /**
   * The custom root class, which getRoot returns as it is.
   */
  @NonNull
  public final GraphicZoomRelativeLayout rootView;

  @NonNull
  public final DarkModeTextView date;

  @NonNull
  public final AppCompatImageView head;

  @NonNull
  public final AppCompatImageView headForeground;

  @NonNull
  public final DarkModeImageView infoNews;

  /**
   * lock is a DarkModeImageView like infoNews, while more is a plain AppCompatImageView. These
   * types must match the XML classes.
   */
  @NonNull
  public final DarkModeImageView lock;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final LottieAnimationView speedAnim;

  @NonNull
  public final AppCompatImageView stop;

  @NonNull
  public final AiVoiceChangeView voiceInput;

  @NonNull
  public final LinearLayout voiceLayout;

  /**
   * Parameter order matches the field and lookup order. head, headForeground, more and stop all
   * share AppCompatImageView, and infoNews and lock share DarkModeImageView, so swapped arguments
   * would compile unnoticed.
   */
  public LayoutFragmentStatusBarTheme2Binding(@NonNull GraphicZoomRelativeLayout rootView, @NonNull DarkModeTextView date, @NonNull AppCompatImageView head, @NonNull AppCompatImageView headForeground, @NonNull DarkModeImageView infoNews, @NonNull DarkModeImageView lock, @NonNull AppCompatImageView more, @NonNull LottieAnimationView speedAnim, @NonNull AppCompatImageView stop, @NonNull AiVoiceChangeView voiceInput, @NonNull LinearLayout voiceLayout) {
    this.rootView = rootView;
    this.date = date;
    this.head = head;
    this.headForeground = headForeground;
    this.infoNews = infoNews;
    this.lock = lock;
    this.more = more;
    this.speedAnim = speedAnim;
    this.stop = stop;
    this.voiceInput = voiceInput;
    this.voiceLayout = voiceLayout;
  }

  @Override
  @NonNull
  public GraphicZoomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentStatusBarTheme2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentStatusBarTheme2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching, so attachment is controlled only by attachToParent and addView.
    View root = inflater.inflate(R.layout.layout_fragment_status_bar_theme2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentStatusBarTheme2Binding bind(@NonNull View rootView) {
    int id;
    // All breaks in this block lead to the shared error path after it, and the return is the only
    // normal exit.
    missingId: {
      id = R.id.date;
      DarkModeTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.head;
      AppCompatImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_foreground;
      AppCompatImageView headForeground = ViewBindings.findChildViewById(rootView, id);
      if (headForeground == null) {
        break missingId;
      }

      id = R.id.info_news;
      DarkModeImageView infoNews = ViewBindings.findChildViewById(rootView, id);
      if (infoNews == null) {
        break missingId;
      }

      // lock sorts between info_news and more. If both lock and more are missing, lock is reported
      // and more is never searched.
      id = R.id.lock;
      DarkModeImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.speed_anim;
      LottieAnimationView speedAnim = ViewBindings.findChildViewById(rootView, id);
      if (speedAnim == null) {
        break missingId;
      }

      id = R.id.stop;
      AppCompatImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.voice_input;
      AiVoiceChangeView voiceInput = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput == null) {
        break missingId;
      }

      // The last lookup, so a failure here means all nine earlier views were found.
      id = R.id.voice_layout;
      LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceLayout == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root element is not a GraphicZoomRelativeLayout.
      return new LayoutFragmentStatusBarTheme2Binding((GraphicZoomRelativeLayout) rootView, date, head, headForeground, infoNews, lock, more, speedAnim, stop, voiceInput, voiceLayout);
    }
    // id still holds the failed lookup. For example, it is R.id.voice_layout when only that view
    // is missing, and getResourceName renders it as package:id/voice_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
