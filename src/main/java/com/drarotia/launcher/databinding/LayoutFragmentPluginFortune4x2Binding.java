/*
 * Binds the fortune 4x2 layout: the bg image, a noData view and six TextViews. Either inflate
 * overload produces the root and hands it to bind(). bind() resolves all eight children in
 * declaration order before calling the constructor. The holder keeps only these final references
 * and no other state.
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
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_fortune4x2.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentPluginFortune4x2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * AppCompatImageView rather than a plain View, so the view under bg must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatImageView bg;

  /**
   * Plain View: callers that need more than View methods must cast.
   */
  @NonNull
  public final View noData;

  @NonNull
  public final TextView tvCareer;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvFortune;

  @NonNull
  public final TextView tvLove;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvWord;

  /**
   * Arguments arrive in the order bind() resolves them. The constructor copies each reference and
   * does no checks of its own, so calling it directly with nulls bypasses what bind() ensures.
   */
  public LayoutFragmentPluginFortune4x2Binding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull View noData, @NonNull TextView tvCareer,
      @NonNull TextView tvEdit, @NonNull TextView tvFortune, @NonNull TextView tvLove,
      @NonNull TextView tvMoney, @NonNull TextView tvWord) {
    this.rootView = rootView;
    this.bg = bg;
    this.noData = noData;
    this.tvCareer = tvCareer;
    this.tvEdit = tvEdit;
    this.tvFortune = tvFortune;
    this.tvLove = tvLove;
    this.tvMoney = tvMoney;
    this.tvWord = tvWord;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginFortune4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginFortune4x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attachment happens afterwards. attachToParent
    // true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_fortune4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginFortune4x2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg;
      // A lookup returns null both when no descendant has the id and when only the root has it,
      // since the root itself is skipped.
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.no_data;
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.tv_career;
      TextView tvCareer = ViewBindings.findChildViewById(rootView, id);
      if (tvCareer == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_fortune;
      TextView tvFortune = ViewBindings.findChildViewById(rootView, id);
      if (tvFortune == null) {
        break missingId;
      }

      id = R.id.tv_love;
      TextView tvLove = ViewBindings.findChildViewById(rootView, id);
      if (tvLove == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // tv_word is checked last, so it is reported only when the other seven children were all
      // found.
      id = R.id.tv_word;
      TextView tvWord = ViewBindings.findChildViewById(rootView, id);
      if (tvWord == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new LayoutFragmentPluginFortune4x2Binding((FrameLayout) rootView, bg, noData, tvCareer,
          tvEdit, tvFortune, tvLove, tvMoney, tvWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
