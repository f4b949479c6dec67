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
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomFrameLayout;
import com.drarotia.launcherv4.R;

/**
 * Same field names and types as the plain home binding. The two classes are separate types that
 * share no common interface.
 */
public final class LayoutFragmentPortHomeTheme1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView containerViewCar;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FragmentContainerView contentContainerView;

  @NonNull
  public final View customApp;

  @NonNull
  public final View customAppEx;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final GraphicZoomFrameLayout pinApp;

  @NonNull
  public final LinearLayout rootLayoutMusicLyric;

  @NonNull
  public final LinearLayout rootLayoutStopWatch;

  @NonNull
  public final LinearLayout rootLayoutWeather;

  @NonNull
  public final View scrollViewLine2;

  public LayoutFragmentPortHomeTheme1Binding(@NonNull RelativeLayout rootView, @NonNull FragmentContainerView containerViewCar, @NonNull LinearLayout contentContainer, @NonNull FragmentContainerView contentContainerView, @NonNull View customApp, @NonNull View customAppEx, @NonNull HorizontalScrollView horizontalScrollView, @NonNull GraphicZoomFrameLayout pinApp, @NonNull LinearLayout rootLayoutMusicLyric, @NonNull LinearLayout rootLayoutStopWatch, @NonNull LinearLayout rootLayoutWeather, @NonNull View scrollViewLine2) {
    this.rootView = rootView;
    this.containerViewCar = containerViewCar;
    this.contentContainer = contentContainer;
    this.contentContainerView = contentContainerView;
    this.customApp = customApp;
    this.customAppEx = customAppEx;
    this.horizontalScrollView = horizontalScrollView;
    this.pinApp = pinApp;
    this.rootLayoutMusicLyric = rootLayoutMusicLyric;
    this.rootLayoutStopWatch = rootLayoutStopWatch;
    this.rootLayoutWeather = rootLayoutWeather;
    this.scrollViewLine2 = scrollViewLine2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_port_home_theme1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_view_car;
      FragmentContainerView containerViewCar = ViewBindings.findChildViewById(rootView, id);
      if (containerViewCar == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_container_view;
      FragmentContainerView contentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerView == null) {
        break missingId;
      }

      id = R.id.custom_app;
      View customApp = ViewBindings.findChildViewById(rootView, id);
      if (customApp == null) {
        break missingId;
      }

      id = R.id.custom_app_ex;
      View customAppEx = ViewBindings.findChildViewById(rootView, id);
      if (customAppEx == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.pin_app;
      GraphicZoomFrameLayout pinApp = ViewBindings.findChildViewById(rootView, id);
      if (pinApp == null) {
        break missingId;
      }

      id = R.id.root_layout_music_lyric;
      LinearLayout rootLayoutMusicLyric = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutMusicLyric == null) {
        break missingId;
      }

      id = R.id.root_layout_stop_watch;
      LinearLayout rootLayoutStopWatch = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutStopWatch == null) {
        break missingId;
      }

      id = R.id.root_layout_weather;
      LinearLayout rootLayoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (rootLayoutWeather == null) {
        break missingId;
      }

      id = R.id.scroll_view_line2;
      View scrollViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLine2 == null) {
        break missingId;
      }

      return new LayoutFragmentPortHomeTheme1Binding((RelativeLayout) rootView, containerViewCar, contentContainer, contentContainerView, customApp, customAppEx, horizontalScrollView, pinApp, rootLayoutMusicLyric, rootLayoutStopWatch, rootLayoutWeather, scrollViewLine2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
