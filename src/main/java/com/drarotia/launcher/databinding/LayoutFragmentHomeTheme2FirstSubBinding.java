/*
 * Gives typed access to the four children of the home theme 2 first sub-layout and its
 * LinearLayout root, so callers read fields instead of repeating lookups. Both inflate overloads
 * create the view tree and pass it to bind. bind resolves each child by id and then calls the
 * constructor, and it can also be called on a tree inflated some other way. A binding is returned
 * only when every child is found; otherwise a NullPointerException names the id that was not
 * found.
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
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme2_first_sub.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentHomeTheme2FirstSubBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to LinearLayout, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout customApp;

  @NonNull
  public final FrameLayout floatMusicLyric;

  @NonNull
  public final FragmentContainerView statusBar;

  @NonNull
  public final FragmentContainerView secondFragmentContainer;

  public LayoutFragmentHomeTheme2FirstSubBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customApp, @NonNull FrameLayout floatMusicLyric,
      @NonNull FragmentContainerView statusBar,
      @NonNull FragmentContainerView secondFragmentContainer) {
    this.rootView = rootView;
    this.customApp = customApp;
    this.floatMusicLyric = floatMusicLyric;
    this.statusBar = statusBar;
    this.secondFragmentContainer = secondFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme2FirstSubBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container, and
    // the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme2FirstSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout parameters and attaching happens
    // below. Passing attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.layout_fragment_home_theme2_first_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme2FirstSubBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id always holds the id just
    // tried, so the message names the first absent child in this order. For example, if both
    // status_bar and second_fragment_container are absent, only status_bar is reported.
    missingId: {
      id = R.id.custom_app;
      LinearLayout customApp = ViewBindings.findChildViewById(rootView, id);
      if (customApp == null) {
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

      id = R.id.second_fragment_container;
      FragmentContainerView secondFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondFragmentContainer == null) {
        break missingId;
      }

      return new LayoutFragmentHomeTheme2FirstSubBinding((LinearLayout) rootView, customApp,
          floatMusicLyric, statusBar, secondFragmentContainer);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
