/*
 * Gives the theme-setting layout a typed holder for fifteen children: four FrameLayouts
 * (floatBallHide, floatBallShow, lightContainer, nightContainer) and eleven plain Views. inflate()
 * creates the tree and passes its root to bind(). bind() resolves the ids in the order the fields
 * are declared and builds the holder only when all fifteen are found. The root sits in a private
 * field exposed only by getRoot(), while the child fields are public and final.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_theme_setting.xml (FrameLayout root): aiHide, aiShow,
 * customStatusBarLeft, customStatusBarRight, floatBallHide, floatBallShow, fullScreenHide,
 * fullScreenShow, hardDecoderHide, hardDecoderShow, lightContainer, lockScreenHide,
 * lockScreenShow, nightContainer, switchSystem.
 */
public final class LayoutFragmentThemeSettingBinding implements ViewBinding {
  /**
   * Private; the only outside access is through getRoot(), which returns this same instance.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Most children are typed only as View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View aiHide;

  @NonNull
  public final View aiShow;

  @NonNull
  public final View customStatusBarLeft;

  @NonNull
  public final View customStatusBarRight;

  /**
   * The FrameLayout type here requires the view with id float_ball_hide in the XML to be a
   * FrameLayout, or the lookup fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout floatBallHide;

  @NonNull
  public final FrameLayout floatBallShow;

  @NonNull
  public final View fullScreenHide;

  @NonNull
  public final View fullScreenShow;

  @NonNull
  public final View hardDecoderHide;

  @NonNull
  public final View hardDecoderShow;

  @NonNull
  public final FrameLayout lightContainer;

  @NonNull
  public final View lockScreenHide;

  @NonNull
  public final View lockScreenShow;

  @NonNull
  public final FrameLayout nightContainer;

  @NonNull
  public final View switchSystem;

  /**
   * Parameters follow the lookup order in bind(). The constructor only stores them, so a direct
   * call with nulls would break the non-null guarantee that bind() keeps.
   */
  public LayoutFragmentThemeSettingBinding(@NonNull FrameLayout rootView, @NonNull View aiHide, @NonNull View aiShow, @NonNull View customStatusBarLeft, @NonNull View customStatusBarRight, @NonNull FrameLayout floatBallHide, @NonNull FrameLayout floatBallShow, @NonNull View fullScreenHide, @NonNull View fullScreenShow, @NonNull View hardDecoderHide, @NonNull View hardDecoderShow, @NonNull FrameLayout lightContainer, @NonNull View lockScreenHide, @NonNull View lockScreenShow, @NonNull FrameLayout nightContainer, @NonNull View switchSystem) {
    this.rootView = rootView;
    this.aiHide = aiHide;
    this.aiShow = aiShow;
    this.customStatusBarLeft = customStatusBarLeft;
    this.customStatusBarRight = customStatusBarRight;
    this.floatBallHide = floatBallHide;
    this.floatBallShow = floatBallShow;
    this.fullScreenHide = fullScreenHide;
    this.fullScreenShow = fullScreenShow;
    this.hardDecoderHide = hardDecoderHide;
    this.hardDecoderShow = hardDecoderShow;
    this.lightContainer = lightContainer;
    this.lockScreenHide = lockScreenHide;
    this.lockScreenShow = lockScreenShow;
    this.nightContainer = nightContainer;
    this.switchSystem = switchSystem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root, not the parent, which is what
    // bind() needs.
    View root = inflater.inflate(R.layout.layout_fragment_theme_setting, parent, false);
    // A true attachToParent with a null parent ends in addView on null, so callers that attach
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeSettingBinding bind(@NonNull View rootView) {
    // Written before every lookup; after a break it holds the id of the lookup that returned null.
    int id;
    missingId: {
      // Lookups search only the descendants of rootView, so an id carried by the root itself does
      // not count as found.
      id = R.id.ai_hide;
      View aiHide = ViewBindings.findChildViewById(rootView, id);
      if (aiHide == null) {
        break missingId;
      }

      id = R.id.ai_show;
      View aiShow = ViewBindings.findChildViewById(rootView, id);
      if (aiShow == null) {
        break missingId;
      }

      id = R.id.custom_status_bar_left;
      View customStatusBarLeft = ViewBindings.findChildViewById(rootView, id);
      if (customStatusBarLeft == null) {
        break missingId;
      }

      id = R.id.custom_status_bar_right;
      View customStatusBarRight = ViewBindings.findChildViewById(rootView, id);
      if (customStatusBarRight == null) {
        break missingId;
      }

      id = R.id.float_ball_hide;
      FrameLayout floatBallHide = ViewBindings.findChildViewById(rootView, id);
      if (floatBallHide == null) {
        break missingId;
      }

      id = R.id.float_ball_show;
      FrameLayout floatBallShow = ViewBindings.findChildViewById(rootView, id);
      if (floatBallShow == null) {
        break missingId;
      }

      // With fifteen checks in sequence, only the first miss is reported. If full_screen_hide and
      // switch_system are both absent, id stops at R.id.full_screen_hide and switch_system is
      // never looked up.
      id = R.id.full_screen_hide;
      View fullScreenHide = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenHide == null) {
        break missingId;
      }

      id = R.id.full_screen_show;
      View fullScreenShow = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenShow == null) {
        break missingId;
      }

      id = R.id.hard_decoder_hide;
      View hardDecoderHide = ViewBindings.findChildViewById(rootView, id);
      if (hardDecoderHide == null) {
        break missingId;
      }

      id = R.id.hard_decoder_show;
      View hardDecoderShow = ViewBindings.findChildViewById(rootView, id);
      if (hardDecoderShow == null) {
        break missingId;
      }

      id = R.id.light_container;
      FrameLayout lightContainer = ViewBindings.findChildViewById(rootView, id);
      if (lightContainer == null) {
        break missingId;
      }

      id = R.id.lock_screen_hide;
      View lockScreenHide = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenHide == null) {
        break missingId;
      }

      id = R.id.lock_screen_show;
      View lockScreenShow = ViewBindings.findChildViewById(rootView, id);
      if (lockScreenShow == null) {
        break missingId;
      }

      id = R.id.night_container;
      FrameLayout nightContainer = ViewBindings.findChildViewById(rootView, id);
      if (nightContainer == null) {
        break missingId;
      }

      // Last lookup; a failure here means the other fourteen children were all present.
      id = R.id.switch_system;
      View switchSystem = ViewBindings.findChildViewById(rootView, id);
      if (switchSystem == null) {
        break missingId;
      }

      // The cast needs the root view itself to be a FrameLayout; a different root fails here with
      // ClassCastException.
      return new LayoutFragmentThemeSettingBinding((FrameLayout) rootView, aiHide, aiShow, customStatusBarLeft, customStatusBarRight, floatBallHide, floatBallShow, fullScreenHide, fullScreenShow, hardDecoderHide, hardDecoderShow, lightContainer, lockScreenHide, lockScreenShow, nightContainer, switchSystem);
    }
    // getResourceName yields the package:type/entry form of the id for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
