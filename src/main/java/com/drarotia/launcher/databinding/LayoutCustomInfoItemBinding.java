/*
 * Binds layout_custom_info_item: a LinearLayout root with six required children, namely content
 * and duration text, cover and icon images, a Lottie speedAnim and a speedDefaultIcon image. bind
 * resolves them in that declared order and either returns a binding holding all six or throws
 * NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_custom_info_item.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutCustomInfoItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and getRoot's return type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Plain TextView here, whereas LayoutCustomAppItemBinding binds the same content id as
   * AppCompatTextView.
   */
  @NonNull
  public final TextView content;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final TextView duration;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LottieAnimationView speedAnim;

  @NonNull
  public final AppCompatImageView speedDefaultIcon;

  public LayoutCustomInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull AppCompatImageView cover, @NonNull TextView duration,
      @NonNull AppCompatImageView icon, @NonNull LottieAnimationView speedAnim,
      @NonNull AppCompatImageView speedDefaultIcon) {
    this.rootView = rootView;
    this.content = content;
    this.cover = cover;
    this.duration = duration;
    this.icon = icon;
    this.speedAnim = speedAnim;
    this.speedDefaultIcon = speedDefaultIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent supply layout params; addView attaches only on
    // request, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out here with id naming that view, skipping the remaining
    // lookups.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cover;
      AppCompatImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.speed_anim;
      LottieAnimationView speedAnim = ViewBindings.findChildViewById(rootView, id);
      if (speedAnim == null) {
        break missingId;
      }

      id = R.id.speed_default_icon;
      AppCompatImageView speedDefaultIcon = ViewBindings.findChildViewById(rootView, id);
      if (speedDefaultIcon == null) {
        break missingId;
      }

      // Reached only with all six views found; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new LayoutCustomInfoItemBinding((LinearLayout) rootView, content, cover, duration,
          icon, speedAnim, speedDefaultIcon);
    }
    // Example: if content, cover and duration exist but icon does not, id is R.id.icon and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
