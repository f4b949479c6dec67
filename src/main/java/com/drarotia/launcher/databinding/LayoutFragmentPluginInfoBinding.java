/*
 * Binds the plugin info layout, beneath a ConstraintLayout root. It gives typed access to a close
 * button, a mask ConstraintLayout, a RecyclerView, a voice-input image view, an AiVoiceChangeView
 * and a second nested ConstraintLayout. The inflate overloads build the tree and delegate to
 * bind(), which resolves the six children in declaration order. A binding exists only when every
 * child was found, so each field is non-null and fixed for the binding's lifetime.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_info.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentPluginInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * A nested ConstraintLayout, distinct from rootView; bind() finds it under mask_layout, not at
   * the root.
   */
  @NonNull
  public final ConstraintLayout maskLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView voiceInput;

  @NonNull
  public final AiVoiceChangeView voiceChange;

  @NonNull
  public final ConstraintLayout layout2;

  public LayoutFragmentPluginInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView close, @NonNull ConstraintLayout maskLayout,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView voiceInput,
      @NonNull AiVoiceChangeView voiceChange, @NonNull ConstraintLayout layout2) {
    this.rootView = rootView;
    this.close = close;
    this.maskLayout = maskLayout;
    this.recyclerView = recyclerView;
    this.voiceInput = voiceInput;
    this.voiceChange = voiceChange;
    this.layout2 = layout2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params. Attachment is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginInfoBinding bind(@NonNull View rootView) {
    int id;
    // The shared id variable is updated before each search, so a break leaves it pointing at the
    // first absent child.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.mask_layout;
      ConstraintLayout maskLayout = ViewBindings.findChildViewById(rootView, id);
      if (maskLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.voice_input;
      AppCompatImageView voiceInput = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput == null) {
        break missingId;
      }

      id = R.id.voice_change;
      // The result is cast to AiVoiceChangeView at this assignment, so a view of another class
      // under voice_change fails with a ClassCastException.
      AiVoiceChangeView voiceChange = ViewBindings.findChildViewById(rootView, id);
      if (voiceChange == null) {
        break missingId;
      }

      id = R.id.layout2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      return new LayoutFragmentPluginInfoBinding((ConstraintLayout) rootView, close, maskLayout,
          recyclerView, voiceInput, voiceChange, layout2);
    }
    // For example, if recycler_view is missing the message names it, and voice_input, voice_change
    // and layout2 are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
