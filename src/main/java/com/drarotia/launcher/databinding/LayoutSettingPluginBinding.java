/*
 * Binds the views of the plugin settings layout, which is a merge layout with no root of its own.
 * Its children are inflated straight into a caller-supplied parent. inflate attaches them and then
 * binds against that parent. bind looks up all nineteen required views by id, in field order, and
 * returns a binding only when each one is found. Otherwise it throws a NullPointerException naming
 * the first missing id. getRoot returns the parent rather than a view created by the layout, so
 * callers that remove or reuse the root act on the whole parent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_setting_plugin.xml (a <merge> layout inflated into its parent view): copyCmd,
 * floatAmapCornerSwitch, mapAppName, mapAppPackage, mapMoveFloat, mapPipDelayAdd,
 * mapPipDelayReduce, mapPipDelayText, mapPipSet, musicPluginNotification, musicPluginSet,
 * switchDituMode, switchFloatAmapCornerAuto, switchFloatAmapCornerDark,
 * switchFloatAmapCornerLight, switchLyricSizeBig, switchLyricSizeDefault, switchSimpleMode,
 * switchXuanfuMode.
 */
public final class LayoutSettingPluginBinding implements ViewBinding {
  /**
   * Holds the view bind was given, which after inflate is the caller's parent. It is kept as a
   * plain View because no cast is applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View copyCmd;

  /**
   * The only SwitchCompat lookup, so float_amap_corner_switch must name a view of that class for
   * the assignment to hold.
   */
  @NonNull
  public final SwitchCompat floatAmapCornerSwitch;

  @NonNull
  public final TextView mapAppName;

  @NonNull
  public final TextView mapAppPackage;

  @NonNull
  public final TextView mapMoveFloat;

  /**
   * mapPipDelayAdd and mapPipDelayReduce are looked up as AppCompatImageView, while
   * mapPipDelayText is a TextView.
   */
  @NonNull
  public final AppCompatImageView mapPipDelayAdd;

  @NonNull
  public final AppCompatImageView mapPipDelayReduce;

  @NonNull
  public final TextView mapPipDelayText;

  @NonNull
  public final View mapPipSet;

  @NonNull
  public final View musicPluginNotification;

  /**
   * Most entries, including musicPluginSet and all the switch views, are typed as plain View, so
   * their own APIs need a cast.
   */
  @NonNull
  public final View musicPluginSet;

  @NonNull
  public final View switchDituMode;

  @NonNull
  public final View switchFloatAmapCornerAuto;

  @NonNull
  public final View switchFloatAmapCornerDark;

  @NonNull
  public final View switchFloatAmapCornerLight;

  @NonNull
  public final View switchLyricSizeBig;

  @NonNull
  public final View switchLyricSizeDefault;

  @NonNull
  public final View switchSimpleMode;

  @NonNull
  public final View switchXuanfuMode;

  /**
   * Stores the root and nineteen views as given, with no checks. The argument order matches the
   * field order that bind uses, so reordering one side alone would assign views to the wrong
   * fields.
   */
  public LayoutSettingPluginBinding(@NonNull View rootView, @NonNull View copyCmd, @NonNull SwitchCompat floatAmapCornerSwitch, @NonNull TextView mapAppName, @NonNull TextView mapAppPackage, @NonNull TextView mapMoveFloat, @NonNull AppCompatImageView mapPipDelayAdd, @NonNull AppCompatImageView mapPipDelayReduce, @NonNull TextView mapPipDelayText, @NonNull View mapPipSet, @NonNull View musicPluginNotification, @NonNull View musicPluginSet, @NonNull View switchDituMode, @NonNull View switchFloatAmapCornerAuto, @NonNull View switchFloatAmapCornerDark, @NonNull View switchFloatAmapCornerLight, @NonNull View switchLyricSizeBig, @NonNull View switchLyricSizeDefault, @NonNull View switchSimpleMode, @NonNull View switchXuanfuMode) {
    this.rootView = rootView;
    this.copyCmd = copyCmd;
    this.floatAmapCornerSwitch = floatAmapCornerSwitch;
    this.mapAppName = mapAppName;
    this.mapAppPackage = mapAppPackage;
    this.mapMoveFloat = mapMoveFloat;
    this.mapPipDelayAdd = mapPipDelayAdd;
    this.mapPipDelayReduce = mapPipDelayReduce;
    this.mapPipDelayText = mapPipDelayText;
    this.mapPipSet = mapPipSet;
    this.musicPluginNotification = musicPluginNotification;
    this.musicPluginSet = musicPluginSet;
    this.switchDituMode = switchDituMode;
    this.switchFloatAmapCornerAuto = switchFloatAmapCornerAuto;
    this.switchFloatAmapCornerDark = switchFloatAmapCornerDark;
    this.switchFloatAmapCornerLight = switchFloatAmapCornerLight;
    this.switchLyricSizeBig = switchLyricSizeBig;
    this.switchLyricSizeDefault = switchLyricSizeDefault;
    this.switchSimpleMode = switchSimpleMode;
    this.switchXuanfuMode = switchXuanfuMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this overload exists because a merge layout cannot be inflated without a parent to
   * receive its children.
   */
  @NonNull
  public static LayoutSettingPluginBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The explicit check gives a NullPointerException with the message parent before inflation
    // starts, even for callers that ignore the NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout requires. The layout's
    // children become direct children of parent, alongside any it already had.
    inflater.inflate(R.layout.layout_setting_plugin, parent);
    // Binds against the parent itself because the merge leaves no separate root. The lookups
    // therefore search everything under parent, including views that were there before.
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingPluginBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block with id holding that view's id. The throw
    // below then reports the first missing view, and later lookups do not run.
    missingId: {
      id = R.id.copy_cmd;
      View copyCmd = ViewBindings.findChildViewById(rootView, id);
      if (copyCmd == null) {
        break missingId;
      }

      id = R.id.float_amap_corner_switch;
      // The generic lookup takes its SwitchCompat type from this assignment.
      SwitchCompat floatAmapCornerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (floatAmapCornerSwitch == null) {
        break missingId;
      }

      id = R.id.map_app_name;
      TextView mapAppName = ViewBindings.findChildViewById(rootView, id);
      if (mapAppName == null) {
        break missingId;
      }

      id = R.id.map_app_package;
      TextView mapAppPackage = ViewBindings.findChildViewById(rootView, id);
      if (mapAppPackage == null) {
        break missingId;
      }

      id = R.id.map_move_float;
      TextView mapMoveFloat = ViewBindings.findChildViewById(rootView, id);
      if (mapMoveFloat == null) {
        break missingId;
      }

      id = R.id.map_pip_delay_add;
      AppCompatImageView mapPipDelayAdd = ViewBindings.findChildViewById(rootView, id);
      if (mapPipDelayAdd == null) {
        break missingId;
      }

      id = R.id.map_pip_delay_reduce;
      AppCompatImageView mapPipDelayReduce = ViewBindings.findChildViewById(rootView, id);
      if (mapPipDelayReduce == null) {
        break missingId;
      }

      id = R.id.map_pip_delay_text;
      TextView mapPipDelayText = ViewBindings.findChildViewById(rootView, id);
      if (mapPipDelayText == null) {
        break missingId;
      }

      id = R.id.map_pip_set;
      View mapPipSet = ViewBindings.findChildViewById(rootView, id);
      if (mapPipSet == null) {
        break missingId;
      }

      id = R.id.music_plugin_notification;
      View musicPluginNotification = ViewBindings.findChildViewById(rootView, id);
      if (musicPluginNotification == null) {
        break missingId;
      }

      id = R.id.music_plugin_set;
      View musicPluginSet = ViewBindings.findChildViewById(rootView, id);
      if (musicPluginSet == null) {
        break missingId;
      }

      id = R.id.switch_ditu_mode;
      View switchDituMode = ViewBindings.findChildViewById(rootView, id);
      if (switchDituMode == null) {
        break missingId;
      }

      id = R.id.switch_float_amap_corner_auto;
      View switchFloatAmapCornerAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchFloatAmapCornerAuto == null) {
        break missingId;
      }

      id = R.id.switch_float_amap_corner_dark;
      View switchFloatAmapCornerDark = ViewBindings.findChildViewById(rootView, id);
      if (switchFloatAmapCornerDark == null) {
        break missingId;
      }

      id = R.id.switch_float_amap_corner_light;
      View switchFloatAmapCornerLight = ViewBindings.findChildViewById(rootView, id);
      if (switchFloatAmapCornerLight == null) {
        break missingId;
      }

      id = R.id.switch_lyric_size_big;
      View switchLyricSizeBig = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricSizeBig == null) {
        break missingId;
      }

      id = R.id.switch_lyric_size_default;
      View switchLyricSizeDefault = ViewBindings.findChildViewById(rootView, id);
      if (switchLyricSizeDefault == null) {
        break missingId;
      }

      id = R.id.switch_simple_mode;
      View switchSimpleMode = ViewBindings.findChildViewById(rootView, id);
      if (switchSimpleMode == null) {
        break missingId;
      }

      id = R.id.switch_xuanfu_mode;
      View switchXuanfuMode = ViewBindings.findChildViewById(rootView, id);
      if (switchXuanfuMode == null) {
        break missingId;
      }

      // Reached only once all nineteen views are found. Unlike a layout with a real root, rootView
      // is passed uncast, so any View can serve as the root here.
      return new LayoutSettingPluginBinding(rootView, copyCmd, floatAmapCornerSwitch, mapAppName, mapAppPackage, mapMoveFloat, mapPipDelayAdd, mapPipDelayReduce, mapPipDelayText, mapPipSet, musicPluginNotification, musicPluginSet, switchDituMode, switchFloatAmapCornerAuto, switchFloatAmapCornerDark, switchFloatAmapCornerLight, switchLyricSizeBig, switchLyricSizeDefault, switchSimpleMode, switchXuanfuMode);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
