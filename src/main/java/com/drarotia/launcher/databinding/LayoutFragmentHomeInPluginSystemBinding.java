/*
 * Inflates R.layout.layout_fragment_home_in_plugin_system directly into a required parent and
 * binds two FragmentContainerViews found under it, keeping the parent itself as the root.
 * firstFragment is read from R.id.calender and secondFragment from R.id.weather, so the field
 * names do not follow the ids.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_in_plugin_system.xml, a <merge> inflated into its
 * parent. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutFragmentHomeInPluginSystemBinding implements ViewBinding {
  /**
   * The parent or bound view itself, kept without a cast; getRoot returns it as View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final FragmentContainerView secondFragment;

  public LayoutFragmentHomeInPluginSystemBinding(@NonNull View rootView,
      @NonNull FragmentContainerView firstFragment, @NonNull FragmentContainerView secondFragment) {
    this.rootView = rootView;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeInPluginSystemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null, since the views go into it and bind searches it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate overload attaches the new views to it; bind then runs on
    // parent, not on the inflated result.
    inflater.inflate(R.layout.layout_fragment_home_in_plugin_system, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutFragmentHomeInPluginSystemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If R.id.calender is absent, the break happens before R.id.weather is searched, so only
      // calender is named.
      id = R.id.calender;
      FragmentContainerView firstFragment = ViewBindings.findChildViewById(rootView, id);
      if (firstFragment == null) {
        break missingId;
      }

      id = R.id.weather;
      FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondFragment == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type is accepted here.
      return new LayoutFragmentHomeInPluginSystemBinding(rootView, firstFragment, secondFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
