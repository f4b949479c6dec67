/*
 * Inflates R.layout.layout_fragment_home_in_plugin straight into a caller's parent and binds that
 * parent as the root. It also binds a FragmentContainerView, a LinearLayout, a LottieAnimationView
 * and an AppCompatImageView found under it. Only the two-argument inflate exists, and bind can
 * also be called on a parent that already holds these views.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_in_plugin.xml, a <merge> inflated into its parent.
 * bind() looks up each child by id and names the first missing one.
 */
public final class LayoutFragmentHomeInPluginBinding implements ViewBinding {
  /**
   * The parent passed to inflate or the view passed to bind, held as a plain View because no cast
   * is made; getRoot returns it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView content;

  @NonNull
  public final LinearLayout selector;

  @NonNull
  public final LottieAnimationView voiceAnim;

  @NonNull
  public final AppCompatImageView voiceInput;

  public LayoutFragmentHomeInPluginBinding(@NonNull View rootView,
      @NonNull FragmentContainerView content, @NonNull LinearLayout selector,
      @NonNull LottieAnimationView voiceAnim, @NonNull AppCompatImageView voiceInput) {
    this.rootView = rootView;
    this.content = content;
    this.selector = selector;
    this.voiceAnim = voiceAnim;
    this.voiceInput = voiceInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeInPluginBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required, because the views are added straight to it and bind searches under it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent because parent is non-null.
    // The returned view is not used, and bind receives parent itself.
    inflater.inflate(R.layout.layout_fragment_home_in_plugin, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFragmentHomeInPluginBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go content, selector, voice_anim, voice_input. If voice_anim is absent, id is
    // R.id.voice_anim at the break and voice_input is not searched.
    missingId: {
      id = R.id.content;
      FragmentContainerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.selector;
      LinearLayout selector = ViewBindings.findChildViewById(rootView, id);
      if (selector == null) {
        break missingId;
      }

      id = R.id.voice_anim;
      LottieAnimationView voiceAnim = ViewBindings.findChildViewById(rootView, id);
      if (voiceAnim == null) {
        break missingId;
      }

      id = R.id.voice_input;
      AppCompatImageView voiceInput = ViewBindings.findChildViewById(rootView, id);
      if (voiceInput == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted.
      return new LayoutFragmentHomeInPluginBinding(rootView, content, selector, voiceAnim,
          voiceInput);
    }
    // getResourceName gives the package:type/entry name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
