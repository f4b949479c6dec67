/*
 * Gives typed access to the laboratory layout: two TextViews and two image views under a
 * ConstraintLayout root, one text and one image each for "default theme" and "theme1". inflate
 * creates the tree and calls bind. bind resolves four ids in order and builds the binding only
 * when all are present. The first absent id is named in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_laboratory.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentLaboratoryBinding implements ViewBinding {
  /**
   * Root that bind casts to ConstraintLayout. getRoot returns it typed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDefaultTheme;

  @NonNull
  public final TextView btnTheme1;

  @NonNull
  public final AppCompatImageView ivTheme1;

  @NonNull
  public final AppCompatImageView ivThemeDefault;

  /**
   * btnDefaultTheme and btnTheme1 share TextView, and ivTheme1 and ivThemeDefault share
   * AppCompatImageView. Note that the image arguments come in the opposite order to the text ones,
   * so a swap compiles but misbinds.
   */
  public LayoutFragmentLaboratoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDefaultTheme, @NonNull TextView btnTheme1,
      @NonNull AppCompatImageView ivTheme1, @NonNull AppCompatImageView ivThemeDefault) {
    this.rootView = rootView;
    this.btnDefaultTheme = btnDefaultTheme;
    this.btnTheme1 = btnTheme1;
    this.ivTheme1 = ivTheme1;
    this.ivThemeDefault = ivThemeDefault;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. attachToParent true requires a non-null parent and attaches before bind.
    View root = inflater.inflate(R.layout.layout_fragment_laboratory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLaboratoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run btn_default_theme, btn_theme1, iv_theme1, iv_theme_default. When several are
      // absent, the earliest is named.
      id = R.id.btn_default_theme;
      TextView btnDefaultTheme = ViewBindings.findChildViewById(rootView, id);
      if (btnDefaultTheme == null) {
        break missingId;
      }

      id = R.id.btn_theme1;
      TextView btnTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (btnTheme1 == null) {
        break missingId;
      }

      id = R.id.iv_theme1;
      AppCompatImageView ivTheme1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTheme1 == null) {
        break missingId;
      }

      id = R.id.iv_theme_default;
      AppCompatImageView ivThemeDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivThemeDefault == null) {
        break missingId;
      }

      // The root cast comes after the lookups.
      return new LayoutFragmentLaboratoryBinding((ConstraintLayout) rootView, btnDefaultTheme,
          btnTheme1, ivTheme1, ivThemeDefault);
    }
    // The message names the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
