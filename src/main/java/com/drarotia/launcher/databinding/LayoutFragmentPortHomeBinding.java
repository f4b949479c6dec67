package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Same field names and types as the theme 1 home binding. The two classes share no common type.
 */
public final class LayoutFragmentPortHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout customApp;

  @NonNull
  public final LinearLayout customAppEx;

  @NonNull
  public final FrameLayout fistLayout;

  @NonNull
  public final View mapPluginFragment;

  @NonNull
  public final View musicPluginFragment;

  @NonNull
  public final LinearLayout pinApp;

  @NonNull
  public final FrameLayout pinAppLine2;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final View scrollViewLine2;

  @NonNull
  public final View statusBar;

  public LayoutFragmentPortHomeBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentContainer, @NonNull LinearLayout customApp, @NonNull LinearLayout customAppEx, @NonNull FrameLayout fistLayout, @NonNull View mapPluginFragment, @NonNull View musicPluginFragment, @NonNull LinearLayout pinApp, @NonNull FrameLayout pinAppLine2, @NonNull RelativeLayout rootLayout, @NonNull View scrollViewLine2, @NonNull View statusBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.customApp = customApp;
    this.customAppEx = customAppEx;
    this.fistLayout = fistLayout;
    this.mapPluginFragment = mapPluginFragment;
    this.musicPluginFragment = musicPluginFragment;
    this.pinApp = pinApp;
    this.pinAppLine2 = pinAppLine2;
    this.rootLayout = rootLayout;
    this.scrollViewLine2 = scrollViewLine2;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPortHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPortHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_port_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPortHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.custom_app;
      LinearLayout customApp = ViewBindings.findChildViewById(rootView, id);
      if (customApp == null) {
        break missingId;
      }

      id = R.id.custom_app_ex;
      LinearLayout customAppEx = ViewBindings.findChildViewById(rootView, id);
      if (customAppEx == null) {
        break missingId;
      }

      id = R.id.fist_layout;
      FrameLayout fistLayout = ViewBindings.findChildViewById(rootView, id);
      if (fistLayout == null) {
        break missingId;
      }

      id = R.id.map_plugin_fragment;
      View mapPluginFragment = ViewBindings.findChildViewById(rootView, id);
      if (mapPluginFragment == null) {
        break missingId;
      }

      id = R.id.music_plugin_fragment;
      View musicPluginFragment = ViewBindings.findChildViewById(rootView, id);
      if (musicPluginFragment == null) {
        break missingId;
      }

      id = R.id.pin_app;
      LinearLayout pinApp = ViewBindings.findChildViewById(rootView, id);
      if (pinApp == null) {
        break missingId;
      }

      id = R.id.pin_app_line2;
      FrameLayout pinAppLine2 = ViewBindings.findChildViewById(rootView, id);
      if (pinAppLine2 == null) {
        break missingId;
      }

      id = R.id.root_layout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view_line2;
      View scrollViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLine2 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new LayoutFragmentPortHomeBinding((RelativeLayout) rootView, contentContainer, customApp, customAppEx, fistLayout, mapPluginFragment, musicPluginFragment, pinApp, pinAppLine2, rootLayout, scrollViewLine2, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
