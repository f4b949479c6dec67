/*
 * Binds the wetap navigator bar layout: a LinearLayout root with eleven required children.
 * inflate() builds the tree and passes it to bind(). bind() looks the ids up from air_condition to
 * seventh_image_view and throws on the first with no view. Otherwise it builds a binding whose
 * final fields hold all eleven.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomLinearLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_navigator_bar_theme_wetap.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentNavigatorBarThemeWetapBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * airCondition is a RelativeLayout here but a LinearLayout in the theme3 binding, so the same id
   * is not bound with one type across the two layouts.
   */
  @NonNull
  public final RelativeLayout airCondition;

  /**
   * air_condition_rl is a separate id from air_condition; both are required.
   */
  @NonNull
  public final LinearLayout airConditionRl;

  @NonNull
  public final GraphicZoomLinearLayout customApp;

  @NonNull
  public final AppCompatImageView home;

  /**
   * localApp is a plain AppCompatImageView here, whereas the plain navigator bar binding types
   * local_app as HomeLocalAppIconView.
   */
  @NonNull
  public final AppCompatImageView localApp;

  @NonNull
  public final AppCompatImageView lockscreen;

  /**
   * middleLayout is a LinearLayout here and a FrameLayout in theme3.
   */
  @NonNull
  public final LinearLayout middleLayout;

  @NonNull
  public final AppCompatImageView music;

  @NonNull
  public final AppCompatImageView navigation;

  @NonNull
  public final AppCompatImageView volume;

  @NonNull
  public final AppCompatImageView seventhImageView;

  /**
   * Seven AppCompatImageView parameters appear among these. The call in bind() passes them in
   * lookup order, and a reordered call would still compile.
   */
  public LayoutFragmentNavigatorBarThemeWetapBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout airCondition, @NonNull LinearLayout airConditionRl,
      @NonNull GraphicZoomLinearLayout customApp, @NonNull AppCompatImageView home,
      @NonNull AppCompatImageView localApp, @NonNull AppCompatImageView lockscreen,
      @NonNull LinearLayout middleLayout, @NonNull AppCompatImageView music,
      @NonNull AppCompatImageView navigation, @NonNull AppCompatImageView volume,
      @NonNull AppCompatImageView seventhImageView) {
    this.rootView = rootView;
    this.airCondition = airCondition;
    this.airConditionRl = airConditionRl;
    this.customApp = customApp;
    this.home = home;
    this.localApp = localApp;
    this.lockscreen = lockscreen;
    this.middleLayout = middleLayout;
    this.music = music;
    this.navigation = navigation;
    this.volume = volume;
    this.seventhImageView = seventhImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentNavigatorBarThemeWetapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarThemeWetapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent for layout params only; attaching, and so the need for a non-null
    // parent, comes from attachToParent.
    View root = inflater.inflate(R.layout.layout_fragment_navigator_bar_theme_wetap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarThemeWetapBinding bind(@NonNull View rootView) {
    // Example: with only volume absent, the first nine lookups succeed, id becomes volume, and the
    // break skips seventh_image_view and the constructor.
    int id;
    missingId: {
      id = R.id.air_condition;
      RelativeLayout airCondition = ViewBindings.findChildViewById(rootView, id);
      if (airCondition == null) {
        break missingId;
      }

      id = R.id.air_condition_rl;
      LinearLayout airConditionRl = ViewBindings.findChildViewById(rootView, id);
      if (airConditionRl == null) {
        break missingId;
      }

      // custom_app must be a GraphicZoomLinearLayout in this layout; the typed assignment throws
      // ClassCastException if the view has another class.
      id = R.id.custom_app;
      GraphicZoomLinearLayout customApp = ViewBindings.findChildViewById(rootView, id);
      if (customApp == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.local_app;
      AppCompatImageView localApp = ViewBindings.findChildViewById(rootView, id);
      if (localApp == null) {
        break missingId;
      }

      id = R.id.lockscreen;
      AppCompatImageView lockscreen = ViewBindings.findChildViewById(rootView, id);
      if (lockscreen == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      LinearLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.music;
      AppCompatImageView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.navigation;
      AppCompatImageView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.volume;
      AppCompatImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.seventh_image_view;
      AppCompatImageView seventhImageView = ViewBindings.findChildViewById(rootView, id);
      if (seventhImageView == null) {
        break missingId;
      }

      // The root cast runs last; a root that is not a LinearLayout fails here, even after all
      // eleven lookups.
      return new LayoutFragmentNavigatorBarThemeWetapBinding((LinearLayout) rootView, airCondition,
          airConditionRl, customApp, home, localApp, lockscreen, middleLayout, music, navigation,
          volume, seventhImageView);
    }
    // The message carries the full resource name of id, the single id whose lookup broke the
    // chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
