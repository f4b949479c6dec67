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
import com.drarotia.launcher.service.plugin.builtin.news.theme1.NewsTheme1SelectorView;
import com.drarotia.launcherv4.R;

/**
 * Holds a background image, news list, nine icons, contentLayout and a NewsTheme1SelectorView for
 * one layout.
 */
public final class LayoutFragmentPluginNewsTheme1NormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView eighthIcon;

  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView fourthIcon;

  @NonNull
  public final AppCompatImageView ninthIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final NewsTheme1SelectorView selectorView;

  @NonNull
  public final AppCompatImageView seventhIcon;

  @NonNull
  public final AppCompatImageView sixthIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  public LayoutFragmentPluginNewsTheme1NormalBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close, @NonNull RecyclerView content, @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView eighthIcon, @NonNull AppCompatImageView fifthIcon, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView fourthIcon, @NonNull AppCompatImageView ninthIcon, @NonNull AppCompatImageView secondIcon, @NonNull NewsTheme1SelectorView selectorView, @NonNull AppCompatImageView seventhIcon, @NonNull AppCompatImageView sixthIcon, @NonNull AppCompatImageView thirdIcon) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.contentLayout = contentLayout;
    this.eighthIcon = eighthIcon;
    this.fifthIcon = fifthIcon;
    this.firstIcon = firstIcon;
    this.fourthIcon = fourthIcon;
    this.ninthIcon = ninthIcon;
    this.secondIcon = secondIcon;
    this.selectorView = selectorView;
    this.seventhIcon = seventhIcon;
    this.sixthIcon = sixthIcon;
    this.thirdIcon = thirdIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginNewsTheme1NormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginNewsTheme1NormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_news_theme1_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginNewsTheme1NormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.eighth_icon;
      AppCompatImageView eighthIcon = ViewBindings.findChildViewById(rootView, id);
      if (eighthIcon == null) {
        break missingId;
      }

      id = R.id.fifth_icon;
      AppCompatImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.fourth_icon;
      AppCompatImageView fourthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fourthIcon == null) {
        break missingId;
      }

      id = R.id.ninth_icon;
      AppCompatImageView ninthIcon = ViewBindings.findChildViewById(rootView, id);
      if (ninthIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.selector_view;
      NewsTheme1SelectorView selectorView = ViewBindings.findChildViewById(rootView, id);
      if (selectorView == null) {
        break missingId;
      }

      id = R.id.seventh_icon;
      AppCompatImageView seventhIcon = ViewBindings.findChildViewById(rootView, id);
      if (seventhIcon == null) {
        break missingId;
      }

      id = R.id.sixth_icon;
      AppCompatImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      return new LayoutFragmentPluginNewsTheme1NormalBinding((ConstraintLayout) rootView, close, content, contentLayout, eighthIcon, fifthIcon, firstIcon, fourthIcon, ninthIcon, secondIcon, selectorView, seventhIcon, sixthIcon, thirdIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
