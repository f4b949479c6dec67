/*
 * Binds a settings merge layout of nine views inflated into a caller's ViewGroup. These are three
 * images (left, right and lock), a marker view, a seek bar, a radio group, and three plain views
 * named modeFollowSun, modeFollowSystem and modeHandle. inflate attaches the children to the
 * parent and passes it to bind, and bind can also be used on its own with a parent that already
 * holds them. The binding's root is the parent, and the binding is created only after all nine
 * lookups succeed.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_setting_light.xml (a <merge> layout inflated into its parent view):
 * lightLeft, lightLock, lightMark, lightProgress, lightRadioGroup, lightRight, modeFollowSun,
 * modeFollowSystem, modeHandle.
 */
public final class LayoutSettingLightBinding implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView lightLeft;

  @NonNull
  public final AppCompatImageView lightLock;

  /**
   * Typed as a plain View, so any view class with id light_mark satisfies the lookup.
   */
  @NonNull
  public final View lightMark;

  /**
   * Must be an AppCompatSeekBar or a subclass; another type at light_progress makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar lightProgress;

  @NonNull
  public final RadioGroup lightRadioGroup;

  @NonNull
  public final AppCompatImageView lightRight;

  /**
   * The three mode fields are plain View, so bind accepts any view type for them.
   */
  @NonNull
  public final View modeFollowSun;

  @NonNull
  public final View modeFollowSystem;

  @NonNull
  public final View modeHandle;

  public LayoutSettingLightBinding(@NonNull View root, @NonNull AppCompatImageView lightLeft, @NonNull AppCompatImageView lightLock, @NonNull View lightMark, @NonNull AppCompatSeekBar lightProgress, @NonNull RadioGroup lightRadioGroup, @NonNull AppCompatImageView lightRight, @NonNull View modeFollowSun, @NonNull View modeFollowSystem, @NonNull View modeHandle) {
    this.root = root;
    this.lightLeft = lightLeft;
    this.lightLock = lightLock;
    this.lightMark = lightMark;
    this.lightProgress = lightProgress;
    this.lightRadioGroup = lightRadioGroup;
    this.lightRight = lightRight;
    this.modeFollowSun = modeFollowSun;
    this.modeFollowSystem = modeFollowSystem;
    this.modeHandle = modeHandle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingLightBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null is refused explicitly because the annotation is not enforced and the merge layout needs
    // a parent to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the merged children to parent, which bind then searches.
    inflater.inflate(R.layout.layout_setting_light, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingLightBinding bind(@NonNull View rootView) {
    int id;
    // The lookups follow constructor order, and id is updated before each one, so a break always
    // carries the id of the first missing view. For example, if the first five are found but
    // light_right is absent, id is R.id.light_right and the three mode views are never searched.
    missingId: {
      id = R.id.light_left;
      AppCompatImageView lightLeft = ViewBindings.findChildViewById(rootView, id);
      if (lightLeft == null) {
        break missingId;
      }

      id = R.id.light_lock;
      AppCompatImageView lightLock = ViewBindings.findChildViewById(rootView, id);
      if (lightLock == null) {
        break missingId;
      }

      id = R.id.light_mark;
      View lightMark = ViewBindings.findChildViewById(rootView, id);
      if (lightMark == null) {
        break missingId;
      }

      id = R.id.light_progress;
      AppCompatSeekBar lightProgress = ViewBindings.findChildViewById(rootView, id);
      if (lightProgress == null) {
        break missingId;
      }

      id = R.id.light_radio_group;
      RadioGroup lightRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (lightRadioGroup == null) {
        break missingId;
      }

      id = R.id.light_right;
      AppCompatImageView lightRight = ViewBindings.findChildViewById(rootView, id);
      if (lightRight == null) {
        break missingId;
      }

      id = R.id.mode_follow_sun;
      View modeFollowSun = ViewBindings.findChildViewById(rootView, id);
      if (modeFollowSun == null) {
        break missingId;
      }

      id = R.id.mode_follow_system;
      View modeFollowSystem = ViewBindings.findChildViewById(rootView, id);
      if (modeFollowSystem == null) {
        break missingId;
      }

      id = R.id.mode_handle;
      View modeHandle = ViewBindings.findChildViewById(rootView, id);
      if (modeHandle == null) {
        break missingId;
      }

      // Reached only when all nine views are non-null; the root is kept without a cast.
      return new LayoutSettingLightBinding(rootView, lightLeft, lightLock, lightMark, lightProgress, lightRadioGroup, lightRight, modeFollowSun, modeFollowSystem, modeHandle);
    }
    // getResourceName maps the stored id to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
