/*
 * Inflates R.layout.layout_fragment_home_theme1 and binds its RelativeLayout root to three
 * LinearLayouts and three FragmentContainerViews. bind searches them in field order and calls the
 * constructor only when all six exist. Otherwise it throws a NullPointerException naming the first
 * one missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme1.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentHomeTheme1Binding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pinApp;

  @NonNull
  public final LinearLayout customApp;

  /**
   * Found under R.id.fist_layout; the field and the id share that spelling.
   */
  @NonNull
  public final LinearLayout fistLayout;

  @NonNull
  public final FragmentContainerView mapPluginFragment;

  @NonNull
  public final FragmentContainerView musicPluginFragment;

  /**
   * A FragmentContainerView here, while the home binding reads R.id.status_bar as a
   * HomePluginContainer. A view of the wrong type under this id throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public final FragmentContainerView statusBar;

  public LayoutFragmentHomeTheme1Binding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout pinApp, @NonNull LinearLayout customApp,
      @NonNull LinearLayout fistLayout, @NonNull FragmentContainerView mapPluginFragment,
      @NonNull FragmentContainerView musicPluginFragment,
      @NonNull FragmentContainerView statusBar) {
    this.rootView = rootView;
    this.pinApp = pinApp;
    this.customApp = customApp;
    this.fistLayout = fistLayout;
    this.mapPluginFragment = mapPluginFragment;
    this.musicPluginFragment = musicPluginFragment;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_home_theme1, parent, false);
    // attachToParent true needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme1Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first. For example, if map_plugin_fragment is absent after pin_app,
    // custom_app and fist_layout were found, id is R.id.map_plugin_fragment at the break and the
    // two later fragments are not searched.
    missingId: {
      id = R.id.pin_app;
      LinearLayout pinApp = ViewBindings.findChildViewById(rootView, id);
      if (pinApp == null) {
        break missingId;
      }

      id = R.id.custom_app;
      LinearLayout customApp = ViewBindings.findChildViewById(rootView, id);
      if (customApp == null) {
        break missingId;
      }

      id = R.id.fist_layout;
      LinearLayout fistLayout = ViewBindings.findChildViewById(rootView, id);
      if (fistLayout == null) {
        break missingId;
      }

      id = R.id.map_plugin_fragment;
      FragmentContainerView mapPluginFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapPluginFragment == null) {
        break missingId;
      }

      id = R.id.music_plugin_fragment;
      FragmentContainerView musicPluginFragment = ViewBindings.findChildViewById(rootView, id);
      if (musicPluginFragment == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FragmentContainerView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new LayoutFragmentHomeTheme1Binding((RelativeLayout) rootView, pinApp, customApp,
          fistLayout, mapPluginFragment, musicPluginFragment, statusBar);
    }
    // Reached only through a break; getResourceName supplies the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
