package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.service.lanrivia.widget.FloatNewsSelectorView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_float_plugin_news.xml. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutFloatPluginNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final DarkModeTextView count;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView num;

  @NonNull
  public final DarkModeTextView title;

  @NonNull
  public final AppCompatImageView iconButtonFive;

  @NonNull
  public final AppCompatImageView iconButtonFour;

  @NonNull
  public final AppCompatImageView iconButtonNine;

  @NonNull
  public final AppCompatImageView iconButtonOne;

  @NonNull
  public final AppCompatImageView iconButtonSeven;

  @NonNull
  public final AppCompatImageView iconButtonSix;

  @NonNull
  public final AppCompatImageView iconButtonThree;

  @NonNull
  public final AppCompatImageView iconButtonTwo;

  @NonNull
  public final FloatNewsSelectorView newsSelector;

  @NonNull
  public final DarkModeImageView refreshButton;

  public LayoutFloatPluginNewsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bg, @NonNull AppCompatImageView close, @NonNull RecyclerView content, @NonNull DarkModeTextView count, @NonNull TextView label, @NonNull TextView num, @NonNull DarkModeTextView title, @NonNull AppCompatImageView iconButtonFive, @NonNull AppCompatImageView iconButtonFour, @NonNull AppCompatImageView iconButtonNine, @NonNull AppCompatImageView iconButtonOne, @NonNull AppCompatImageView iconButtonSeven, @NonNull AppCompatImageView iconButtonSix, @NonNull AppCompatImageView iconButtonThree, @NonNull AppCompatImageView iconButtonTwo, @NonNull FloatNewsSelectorView newsSelector, @NonNull DarkModeImageView refreshButton) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.content = content;
    this.count = count;
    this.label = label;
    this.num = num;
    this.title = title;
    this.iconButtonFive = iconButtonFive;
    this.iconButtonFour = iconButtonFour;
    this.iconButtonNine = iconButtonNine;
    this.iconButtonOne = iconButtonOne;
    this.iconButtonSeven = iconButtonSeven;
    this.iconButtonSix = iconButtonSix;
    this.iconButtonThree = iconButtonThree;
    this.iconButtonTwo = iconButtonTwo;
    this.newsSelector = newsSelector;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatPluginNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatPluginNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_float_plugin_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatPluginNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.count;
      DarkModeTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon_button_five;
      AppCompatImageView iconButtonFive = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonFive == null) {
        break missingId;
      }

      id = R.id.icon_button_four;
      AppCompatImageView iconButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonFour == null) {
        break missingId;
      }

      id = R.id.icon_button_nine;
      AppCompatImageView iconButtonNine = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonNine == null) {
        break missingId;
      }

      id = R.id.icon_button_one;
      AppCompatImageView iconButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonOne == null) {
        break missingId;
      }

      id = R.id.icon_button_seven;
      AppCompatImageView iconButtonSeven = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonSeven == null) {
        break missingId;
      }

      id = R.id.icon_button_six;
      AppCompatImageView iconButtonSix = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonSix == null) {
        break missingId;
      }

      id = R.id.icon_button_three;
      AppCompatImageView iconButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonThree == null) {
        break missingId;
      }

      id = R.id.icon_button_two;
      AppCompatImageView iconButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconButtonTwo == null) {
        break missingId;
      }

      id = R.id.news_selector;
      FloatNewsSelectorView newsSelector = ViewBindings.findChildViewById(rootView, id);
      if (newsSelector == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      DarkModeImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      return new LayoutFloatPluginNewsBinding((ConstraintLayout) rootView, bg, close, content, count, label, num, title, iconButtonFive, iconButtonFour, iconButtonNine, iconButtonOne, iconButtonSeven, iconButtonSix, iconButtonThree, iconButtonTwo, newsSelector, refreshButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
