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
 * Binding for layout/layout_custom_info_item.xml. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutCustomInfoItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppCompatImageView trailingIcon;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView endIcon;

  public LayoutCustomInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull AppCompatImageView leftIcon, @NonNull TextView subtitleText, @NonNull AppCompatImageView trailingIcon, @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView endIcon) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.leftIcon = leftIcon;
    this.subtitleText = subtitleText;
    this.trailingIcon = trailingIcon;
    this.animationView = animationView;
    this.endIcon = endIcon;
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
  public static LayoutCustomInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.trailing_icon;
      AppCompatImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.end_icon;
      AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      return new LayoutCustomInfoItemBinding((LinearLayout) rootView, titleText, leftIcon, subtitleText, trailingIcon, animationView, endIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
