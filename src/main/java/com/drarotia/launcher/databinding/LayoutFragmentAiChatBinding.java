/*
 * Holds direct references to the views of the layout_fragment_ai_chat tree: the LinearLayout root,
 * a LottieAnimationView and an AiVoiceChangeView. Both inflate overloads end in bind(), and bind()
 * is also the entry point for a view tree that was inflated elsewhere. Once bind() returns, the
 * caller reads the fields instead of searching the tree again.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_ai_chat.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFragmentAiChatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final AiVoiceChangeView voiceChangeView;

  public LayoutFragmentAiChatBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottieView, @NonNull AiVoiceChangeView voiceChangeView) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.voiceChangeView = voiceChangeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment is done by hand below. Calling with attachToParent true and a null parent fails
    // at parent.addView with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_fragment_ai_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAiChatBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight past the constructor call, and id
    // keeps the last id tried. If lottie_view is found but voice_change_view is not, the throw
    // below reports voice_change_view.
    missingId: {
      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.voice_change_view;
      AiVoiceChangeView voiceChangeView = ViewBindings.findChildViewById(rootView, id);
      if (voiceChangeView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new LayoutFragmentAiChatBinding((LinearLayout) rootView, lottieView, voiceChangeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
