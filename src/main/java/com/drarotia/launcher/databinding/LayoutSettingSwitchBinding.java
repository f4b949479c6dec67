/*
 * Binds a merge layout of a SwitchCompat and two text views, a tip and a title, inflated directly
 * into a caller's ViewGroup. inflate attaches the three children to that parent and passes it to
 * bind, which looks each up by id and throws if any is missing. The resulting binding uses the
 * parent as its root.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_setting_switch.xml (a <merge> layout inflated into its parent view):
 * settingSwitch, settingSwitchTip, settingSwitchTitle.
 */
public final class LayoutSettingSwitchBinding implements ViewBinding {
  /**
   * Holds the parent, since the merge layout has no root of its own.
   */
  @NonNull
  public final View root;

  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final TextView settingSwitchTip;

  @NonNull
  public final TextView settingSwitchTitle;

  public LayoutSettingSwitchBinding(@NonNull View root, @NonNull SwitchCompat settingSwitch, @NonNull TextView settingSwitchTip, @NonNull TextView settingSwitchTitle) {
    this.root = root;
    this.settingSwitch = settingSwitch;
    this.settingSwitchTip = settingSwitchTip;
    this.settingSwitchTitle = settingSwitchTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingSwitchBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejected explicitly because @NonNull is not enforced, and the merge layout has to be
    // inflated into a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the children to parent, which bind then searches.
    inflater.inflate(R.layout.layout_setting_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingSwitchBinding bind(@NonNull View rootView) {
    int id;
    // The order is setting_switch, setting_switch_tip, setting_switch_title. If the switch is
    // found but the tip is not, the break leaves id as R.id.setting_switch_tip and the title is
    // never looked up.
    missingId: {
      id = R.id.setting_switch;
      SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.setting_switch_tip;
      TextView settingSwitchTip = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchTip == null) {
        break missingId;
      }

      id = R.id.setting_switch_title;
      TextView settingSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitchTitle == null) {
        break missingId;
      }

      // All three were found; the root is stored as a plain View without a cast.
      return new LayoutSettingSwitchBinding(rootView, settingSwitch, settingSwitchTip, settingSwitchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
