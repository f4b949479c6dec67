/*
 * Binds a settings merge layout with twelve children inflated into a caller's ViewGroup. These are
 * five SettingSwitchView rows, one SettingGraphicView, three text views named for auto, dark and
 * light choices, and three named for default, land and port screen choices. inflate attaches the
 * children to the parent and passes it to bind. bind resolves all twelve by id in a fixed order
 * and throws a NullPointerException naming the first absent one. The binding's root is the parent
 * itself, so it never owns a view of its own.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.settings.widget.SettingGraphicView;
import com.drarotia.launcher.main.settings.widget.SettingSwitchView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_setting_show.xml (a <merge> layout inflated into its parent view):
 * budingDatetimeSwitch, budingStatusBarSwitch, fullScreenSwitch, graphicSizeSwitch,
 * statusBarSwitch, statusNavigationSwitch, switchAuto, switchDark, switchLight,
 * switchScreenDefault, switchScreenLand, switchScreenPort.
 */
public final class LayoutSettingShowBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate or the view passed to bind.
   */
  @NonNull
  public final View root;

  @NonNull
  public final SettingSwitchView budingDatetimeSwitch;

  @NonNull
  public final SettingSwitchView budingStatusBarSwitch;

  @NonNull
  public final SettingSwitchView fullScreenSwitch;

  /**
   * Typed SettingGraphicView rather than SettingSwitchView. The view at graphic_size_switch must
   * be that class or a subclass, or bind throws ClassCastException when assigning it.
   */
  @NonNull
  public final SettingGraphicView graphicSizeSwitch;

  @NonNull
  public final SettingSwitchView statusBarSwitch;

  @NonNull
  public final SettingSwitchView statusNavigationSwitch;

  /**
   * The six text views follow the six setting rows in both field and lookup order.
   */
  @NonNull
  public final TextView switchAuto;

  @NonNull
  public final TextView switchDark;

  @NonNull
  public final TextView switchLight;

  @NonNull
  public final TextView switchScreenDefault;

  @NonNull
  public final TextView switchScreenLand;

  @NonNull
  public final TextView switchScreenPort;

  /**
   * The arguments follow the same order as the lookups in bind.
   */
  public LayoutSettingShowBinding(@NonNull View root, @NonNull SettingSwitchView budingDatetimeSwitch, @NonNull SettingSwitchView budingStatusBarSwitch, @NonNull SettingSwitchView fullScreenSwitch, @NonNull SettingGraphicView graphicSizeSwitch, @NonNull SettingSwitchView statusBarSwitch, @NonNull SettingSwitchView statusNavigationSwitch, @NonNull TextView switchAuto, @NonNull TextView switchDark, @NonNull TextView switchLight, @NonNull TextView switchScreenDefault, @NonNull TextView switchScreenLand, @NonNull TextView switchScreenPort) {
    this.root = root;
    this.budingDatetimeSwitch = budingDatetimeSwitch;
    this.budingStatusBarSwitch = budingStatusBarSwitch;
    this.fullScreenSwitch = fullScreenSwitch;
    this.graphicSizeSwitch = graphicSizeSwitch;
    this.statusBarSwitch = statusBarSwitch;
    this.statusNavigationSwitch = statusNavigationSwitch;
    this.switchAuto = switchAuto;
    this.switchDark = switchDark;
    this.switchLight = switchLight;
    this.switchScreenDefault = switchScreenDefault;
    this.switchScreenLand = switchScreenLand;
    this.switchScreenPort = switchScreenPort;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingShowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Null is rejected by hand because @NonNull is not checked at runtime, and a merge layout has
    // nothing to inflate into without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the children to parent, so bind searches parent for them.
    inflater.inflate(R.layout.layout_setting_show, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingShowBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the twelve lookups, and the block breaks on the first null,
    // so the exception always names that view. For example, if the six setting rows are present
    // but switch_dark is missing, the lookups pass switch_auto, stop at the eighth, and name
    // switch_dark; the four later ids are not searched.
    missingId: {
      id = R.id.buding_datetime_switch;
      SettingSwitchView budingDatetimeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (budingDatetimeSwitch == null) {
        break missingId;
      }

      id = R.id.buding_status_bar_switch;
      SettingSwitchView budingStatusBarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (budingStatusBarSwitch == null) {
        break missingId;
      }

      id = R.id.full_screen_switch;
      SettingSwitchView fullScreenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenSwitch == null) {
        break missingId;
      }

      // The only lookup whose target type differs from the surrounding SettingSwitchView rows.
      id = R.id.graphic_size_switch;
      SettingGraphicView graphicSizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (graphicSizeSwitch == null) {
        break missingId;
      }

      id = R.id.status_bar_switch;
      SettingSwitchView statusBarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statusBarSwitch == null) {
        break missingId;
      }

      id = R.id.status_navigation_switch;
      SettingSwitchView statusNavigationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (statusNavigationSwitch == null) {
        break missingId;
      }

      // The text views are looked up only after all six setting rows were found.
      id = R.id.switch_auto;
      TextView switchAuto = ViewBindings.findChildViewById(rootView, id);
      if (switchAuto == null) {
        break missingId;
      }

      id = R.id.switch_dark;
      TextView switchDark = ViewBindings.findChildViewById(rootView, id);
      if (switchDark == null) {
        break missingId;
      }

      id = R.id.switch_light;
      TextView switchLight = ViewBindings.findChildViewById(rootView, id);
      if (switchLight == null) {
        break missingId;
      }

      id = R.id.switch_screen_default;
      TextView switchScreenDefault = ViewBindings.findChildViewById(rootView, id);
      if (switchScreenDefault == null) {
        break missingId;
      }

      id = R.id.switch_screen_land;
      TextView switchScreenLand = ViewBindings.findChildViewById(rootView, id);
      if (switchScreenLand == null) {
        break missingId;
      }

      id = R.id.switch_screen_port;
      TextView switchScreenPort = ViewBindings.findChildViewById(rootView, id);
      if (switchScreenPort == null) {
        break missingId;
      }

      // Built only when every lookup returned a view; rootView is passed on without a cast.
      return new LayoutSettingShowBinding(rootView, budingDatetimeSwitch, budingStatusBarSwitch, fullScreenSwitch, graphicSizeSwitch, statusBarSwitch, statusNavigationSwitch, switchAuto, switchDark, switchLight, switchScreenDefault, switchScreenLand, switchScreenPort);
    }
    // Converts the stored id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
