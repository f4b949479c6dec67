/*
 * Gives typed access to the home theme 3 layout: date, time and week text views, a date row, and
 * three fragment container views under a RelativeLayout root. Either inflate overload produces the
 * tree and calls bind. bind resolves seven ids in order and calls the constructor only when each
 * is present. The first id not found is named in a NullPointerException.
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
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme3.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentHomeTheme3Binding implements ViewBinding {
  /**
   * bind casts the received view to RelativeLayout, which getRoot then returns with that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DarkModeTextView date;

  @NonNull
  public final LinearLayout dateLy;

  /**
   * The binding holds only the three container views. Nothing here adds, finds or replaces a
   * fragment in them.
   */
  @NonNull
  public final FragmentContainerView mapPluginFragment;

  @NonNull
  public final FragmentContainerView musicPluginFragment;

  @NonNull
  public final FragmentContainerView statusBar;

  @NonNull
  public final DarkModeTextView time;

  @NonNull
  public final DarkModeTextView week;

  /**
   * Stores the seven references as given, without runtime null checks. Three FragmentContainerView
   * arguments sit side by side, so their order must match the fields.
   */
  public LayoutFragmentHomeTheme3Binding(@NonNull RelativeLayout rootView,
      @NonNull DarkModeTextView date, @NonNull LinearLayout dateLy,
      @NonNull FragmentContainerView mapPluginFragment,
      @NonNull FragmentContainerView musicPluginFragment, @NonNull FragmentContainerView statusBar,
      @NonNull DarkModeTextView time, @NonNull DarkModeTextView week) {
    this.rootView = rootView;
    this.date = date;
    this.dateLy = dateLy;
    this.mapPluginFragment = mapPluginFragment;
    this.musicPluginFragment = musicPluginFragment;
    this.statusBar = statusBar;
    this.time = time;
    this.week = week;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme3Binding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.layout_fragment_home_theme3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups go date, date_ly, map_plugin_fragment, music_plugin_fragment, status_bar, time,
    // week. When several are absent, the earliest in this list is reported.
    missingId: {
      id = R.id.date;
      DarkModeTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_ly;
      LinearLayout dateLy = ViewBindings.findChildViewById(rootView, id);
      if (dateLy == null) {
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

      // Lookups search only beneath rootView, so status_bar here resolves inside this layout even
      // though other layouts also use that id name.
      id = R.id.status_bar;
      FragmentContainerView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.time;
      DarkModeTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.week;
      DarkModeTextView week = ViewBindings.findChildViewById(rootView, id);
      if (week == null) {
        break missingId;
      }

      // The root is cast after every child is found. A non-RelativeLayout root throws
      // ClassCastException here.
      return new LayoutFragmentHomeTheme3Binding((RelativeLayout) rootView, date, dateLy,
          mapPluginFragment, musicPluginFragment, statusBar, time, week);
    }
    // The resource name comes from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
