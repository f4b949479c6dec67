/*
 * Gives typed access to the home theme 4 first sub-layout under a LinearLayout root. Its children
 * are an air-condition plugin view, date, time and week text views, a date row, a lyric frame, and
 * two fragment container views. inflate produces the tree and calls bind. bind resolves eight ids
 * in order and constructs the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first id not found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.home.plugin.HomeTheme4PluginAirCondition;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme4_first_sub.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentHomeTheme4FirstSubBinding implements ViewBinding {
  /**
   * The root bind casts to LinearLayout. getRoot returns it typed, so callers need no cast.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * HomeTheme4PluginAirCondition is found and cast like any other child. The XML element under
   * air_condition must be that class or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final HomeTheme4PluginAirCondition airCondition;

  @NonNull
  public final DarkModeTextView date;

  @NonNull
  public final LinearLayout dateLy;

  @NonNull
  public final FrameLayout floatMusicLyric;

  @NonNull
  public final FragmentContainerView statusBar;

  @NonNull
  public final DarkModeTextView time;

  @NonNull
  public final DarkModeTextView week;

  @NonNull
  public final FragmentContainerView secondFragment;

  /**
   * Nine positional arguments with repeated types: date, time and week are all DarkModeTextView,
   * and statusBar and secondFragment are both FragmentContainerView. Swapping any of these
   * compiles but misbinds.
   */
  public LayoutFragmentHomeTheme4FirstSubBinding(@NonNull LinearLayout rootView,
      @NonNull HomeTheme4PluginAirCondition airCondition, @NonNull DarkModeTextView date,
      @NonNull LinearLayout dateLy, @NonNull FrameLayout floatMusicLyric,
      @NonNull FragmentContainerView statusBar, @NonNull DarkModeTextView time,
      @NonNull DarkModeTextView week, @NonNull FragmentContainerView secondFragment) {
    this.rootView = rootView;
    this.airCondition = airCondition;
    this.date = date;
    this.dateLy = dateLy;
    this.floatMusicLyric = floatMusicLyric;
    this.statusBar = statusBar;
    this.time = time;
    this.week = week;
    this.secondFragment = secondFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme4FirstSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme4FirstSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The optional addView attaches before
    // bind, so an absent child throws after the root is already in parent.
    View root = inflater.inflate(R.layout.layout_fragment_home_theme4_first_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme4FirstSubBinding bind(@NonNull View rootView) {
    int id;
    // air_condition is checked first. If it and every other child are absent, only air_condition
    // is named.
    missingId: {
      id = R.id.air_condition;
      HomeTheme4PluginAirCondition airCondition = ViewBindings.findChildViewById(rootView, id);
      if (airCondition == null) {
        break missingId;
      }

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

      id = R.id.float_music_lyric;
      FrameLayout floatMusicLyric = ViewBindings.findChildViewById(rootView, id);
      if (floatMusicLyric == null) {
        break missingId;
      }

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

      // second_fragment is the last lookup, so reaching the constructor means all eight ids
      // resolved.
      id = R.id.second_fragment;
      FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondFragment == null) {
        break missingId;
      }

      // The root cast follows the lookups, so absent children are reported before a wrong root
      // class.
      return new LayoutFragmentHomeTheme4FirstSubBinding((LinearLayout) rootView, airCondition,
          date, dateLy, floatMusicLyric, statusBar, time, week, secondFragment);
    }
    // Uses the id left by the failed lookup to name the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
