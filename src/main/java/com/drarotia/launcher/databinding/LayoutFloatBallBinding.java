/*
 * Binds a FrameLayout-rooted layout and exposes nine children: two LinearLayouts, airCondition and
 * expandLayout, and seven AppCompatImageViews. inflate produces the tree and passes it to bind.
 * bind checks the nine ids one after another and throws at the first absent one, so a binding
 * exists only when the whole set is present.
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
 * Binding for layout/layout_float_ball.xml. bind() looks up each child by id and names the first
 * missing one.
 */
public final class LayoutFloatBallBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * LinearLayout under R.id.air_condition, the first id bind checks.
   */
  @NonNull
  public final LinearLayout airCondition;

  @NonNull
  public final AppCompatImageView close;

  /**
   * LinearLayout under R.id.expand_layout. Together with airCondition, it is one of the two layout
   * children; every other child is an AppCompatImageView.
   */
  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final AppCompatImageView floatBallBg;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final AppCompatImageView map;

  @NonNull
  public final AppCompatImageView music;

  @NonNull
  public final AppCompatImageView setting;

  /**
   * Parameters come in bind's lookup order, which is alphabetical by id, and are stored without
   * checks.
   */
  public LayoutFloatBallBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout airCondition,
      @NonNull AppCompatImageView close, @NonNull LinearLayout expandLayout,
      @NonNull AppCompatImageView floatBallBg, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView lock, @NonNull AppCompatImageView map,
      @NonNull AppCompatImageView music, @NonNull AppCompatImageView setting) {
    this.rootView = rootView;
    this.airCondition = airCondition;
    this.close = close;
    this.expandLayout = expandLayout;
    this.floatBallBg = floatBallBg;
    this.icon = icon;
    this.lock = lock;
    this.map = map;
    this.music = music;
    this.setting = setting;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatBallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatBallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the return value as the FrameLayout root that bind
    // casts; asking inflate to attach would return parent instead.
    View root = inflater.inflate(R.layout.layout_float_ball, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatBallBinding bind(@NonNull View rootView) {
    // id advances with each lookup, so after a break it holds the id that was not found.
    int id;
    missingId: {
      // Ids are checked in a fixed sequence; when several are absent, only the earliest in this
      // sequence is reported.
      id = R.id.air_condition;
      LinearLayout airCondition = ViewBindings.findChildViewById(rootView, id);
      if (airCondition == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.float_ball_bg;
      AppCompatImageView floatBallBg = ViewBindings.findChildViewById(rootView, id);
      if (floatBallBg == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.map;
      AppCompatImageView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.music;
      AppCompatImageView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.setting;
      AppCompatImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      // Reached only after all nine lookups found a view; casting the root to FrameLayout throws
      // ClassCastException for other root types.
      return new LayoutFloatBallBinding((FrameLayout) rootView, airCondition, close, expandLayout,
          floatBallBg, icon, lock, map, music, setting);
    }
    // Example: with lock absent, the checks for air_condition through icon pass, the lock check
    // breaks out, and the message names the lock id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
