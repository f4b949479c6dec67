package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_port_home.xml (RelativeLayout root): customApp, customAppEx,
 * fistLayout, mapPluginFragment, musicPluginFragment, pinApp, pinAppLine2, scrollViewLine2,
 * statusBar.
 */
public final class LayoutFragmentPortHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout customApp;

  @NonNull
  public final LinearLayout customAppEx;

  @NonNull
  public final LinearLayout fistLayout;

  @NonNull
  public final FragmentContainerView mapPluginFragment;

  @NonNull
  public final FragmentContainerView musicPluginFragment;

  @NonNull
  public final LinearLayout pinApp;

  @NonNull
  public final LinearLayout pinAppLine2;

  @NonNull
  public final HorizontalScrollView scrollViewLine2;

  @NonNull
  public final FragmentContainerView statusBar;

  public LayoutFragmentPortHomeBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout customApp, @NonNull LinearLayout customAppEx, @NonNull LinearLayout fistLayout, @NonNull FragmentContainerView mapPluginFragment, @NonNull FragmentContainerView musicPluginFragment, @NonNull LinearLayout pinApp, @NonNull LinearLayout pinAppLine2, @NonNull HorizontalScrollView scrollViewLine2, @NonNull FragmentContainerView statusBar) {
    this.rootLayout = rootLayout;
    this.customApp = customApp;
    this.customAppEx = customAppEx;
    this.fistLayout = fistLayout;
    this.mapPluginFragment = mapPluginFragment;
    this.musicPluginFragment = musicPluginFragment;
    this.pinApp = pinApp;
    this.pinAppLine2 = pinAppLine2;
    this.scrollViewLine2 = scrollViewLine2;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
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

      id = R.id.pin_app;
      LinearLayout pinApp = ViewBindings.findChildViewById(rootView, id);
      if (pinApp == null) {
        break missingId;
      }

      id = R.id.pin_app_line2;
      LinearLayout pinAppLine2 = ViewBindings.findChildViewById(rootView, id);
      if (pinAppLine2 == null) {
        break missingId;
      }

      id = R.id.scroll_view_line2;
      HorizontalScrollView scrollViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLine2 == null) {
        break missingId;
      }

      id = R.id.status_bar;
      FragmentContainerView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      return new LayoutFragmentPortHomeBinding((RelativeLayout) rootView, customApp, customAppEx, fistLayout, mapPluginFragment, musicPluginFragment, pinApp, pinAppLine2, scrollViewLine2, statusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
