/*
 * Binds the theme3 navigator bar layout: a LinearLayout root with eleven required children, four
 * containers and seven image views. inflate() creates the tree and passes it to bind(). bind()
 * looks the ids up in a fixed order from air_condition to seventh_image_view and throws at the
 * first one with no view. Otherwise it hands all eleven to the constructor, which keeps them in
 * final fields.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_navigator_bar_theme3.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentNavigatorBarTheme3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout airCondition;

  /**
   * customApp is a FrameLayout here, while the wetap and plain navigator bar bindings type the
   * same id differently, so each binding only fits its own layout.
   */
  @NonNull
  public final FrameLayout customApp;

  @NonNull
  public final LinearLayout flNewsAircondition;

  /**
   * All seven image fields share AppCompatImageView, so the compiler cannot catch two of them
   * swapped in the constructor call; the call in bind() passes them in lookup order.
   */
  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final AppCompatImageView lockscreen;

  @NonNull
  public final FrameLayout middleLayout;

  @NonNull
  public final AppCompatImageView music;

  @NonNull
  public final AppCompatImageView navigation;

  @NonNull
  public final AppCompatImageView news;

  @NonNull
  public final AppCompatImageView volume;

  @NonNull
  public final AppCompatImageView seventhImageView;

  /**
   * Parameter order follows the field order. The constructor does no lookups and relies on the
   * caller to pass the right views.
   */
  public LayoutFragmentNavigatorBarTheme3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout airCondition, @NonNull FrameLayout customApp,
      @NonNull LinearLayout flNewsAircondition, @NonNull AppCompatImageView home,
      @NonNull AppCompatImageView lockscreen, @NonNull FrameLayout middleLayout,
      @NonNull AppCompatImageView music, @NonNull AppCompatImageView navigation,
      @NonNull AppCompatImageView news, @NonNull AppCompatImageView volume,
      @NonNull AppCompatImageView seventhImageView) {
    this.rootView = rootView;
    this.airCondition = airCondition;
    this.customApp = customApp;
    this.flNewsAircondition = flNewsAircondition;
    this.home = home;
    this.lockscreen = lockscreen;
    this.middleLayout = middleLayout;
    this.music = music;
    this.navigation = navigation;
    this.news = news;
    this.volume = volume;
    this.seventhImageView = seventhImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_navigator_bar_theme3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentNavigatorBarTheme3Binding bind(@NonNull View rootView) {
    // Trace: when home is missing, air_condition, custom_app and fl_news_aircondition succeed, id
    // is set to home, the lookup returns null, and the exception names home.
    int id;
    missingId: {
      id = R.id.air_condition;
      LinearLayout airCondition = ViewBindings.findChildViewById(rootView, id);
      if (airCondition == null) {
        break missingId;
      }

      id = R.id.custom_app;
      FrameLayout customApp = ViewBindings.findChildViewById(rootView, id);
      if (customApp == null) {
        break missingId;
      }

      id = R.id.fl_news_aircondition;
      LinearLayout flNewsAircondition = ViewBindings.findChildViewById(rootView, id);
      if (flNewsAircondition == null) {
        break missingId;
      }

      id = R.id.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.lockscreen;
      AppCompatImageView lockscreen = ViewBindings.findChildViewById(rootView, id);
      if (lockscreen == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      FrameLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.news;
      AppCompatImageView news = ViewBindings.findChildViewById(rootView, id);
      if (news == null) {
        break missingId;
      }

      id = R.id.volume;
      AppCompatImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // seventh_image_view is the last check; a layout lacking only this view still fails the
      // whole bind.
      id = R.id.seventh_image_view;
      AppCompatImageView seventhImageView = ViewBindings.findChildViewById(rootView, id);
      if (seventhImageView == null) {
        break missingId;
      }

      // The LinearLayout cast on the root is the final step and can still throw if the root has
      // another type.
      return new LayoutFragmentNavigatorBarTheme3Binding((LinearLayout) rootView, airCondition,
          customApp, flNewsAircondition, home, lockscreen, middleLayout, music, navigation, news,
          volume, seventhImageView);
    }
    // Only a break reaches this point, so id is always the id that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
