/*
 * Binds a settings merge layout made of two SettingSwitchView rows and two text views, all placed
 * directly inside a ViewGroup the caller owns. inflate attaches the children to that parent and
 * hands the parent to bind. bind looks up each child by id in turn and builds the binding only if
 * all four exist. The binding's root is therefore the parent, and bind can equally wrap a parent
 * the layout was inflated into elsewhere.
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
import com.drarotia.launcher.main.settings.widget.SettingSwitchView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_setting_function.xml (a <merge> layout inflated into its parent view):
 * settingFloat, settingVoice, switchLeft, switchRight.
 */
public final class LayoutSettingFunctionBinding implements ViewBinding {
  /**
   * The caller's parent view, not a view created here.
   */
  @NonNull
  public final View root;

  @NonNull
  public final SettingSwitchView settingFloat;

  @NonNull
  public final SettingSwitchView settingVoice;

  @NonNull
  public final TextView switchLeft;

  @NonNull
  public final TextView switchRight;

  public LayoutSettingFunctionBinding(@NonNull View root, @NonNull SettingSwitchView settingFloat, @NonNull SettingSwitchView settingVoice, @NonNull TextView switchLeft, @NonNull TextView switchRight) {
    this.root = root;
    this.settingFloat = settingFloat;
    this.settingVoice = settingVoice;
    this.switchLeft = switchLeft;
    this.switchRight = switchRight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingFunctionBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects null explicitly, since the annotation is not checked at runtime and inflating a
    // merge layout needs a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the merged children to parent before bind searches it.
    inflater.inflate(R.layout.layout_setting_function, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingFunctionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so the first missing view is the one named. If setting_float
    // and setting_voice exist but switch_left does not, the exception names switch_left and
    // switch_right is never looked up.
    missingId: {
      id = R.id.setting_float;
      SettingSwitchView settingFloat = ViewBindings.findChildViewById(rootView, id);
      if (settingFloat == null) {
        break missingId;
      }

      id = R.id.setting_voice;
      SettingSwitchView settingVoice = ViewBindings.findChildViewById(rootView, id);
      if (settingVoice == null) {
        break missingId;
      }

      id = R.id.switch_left;
      TextView switchLeft = ViewBindings.findChildViewById(rootView, id);
      if (switchLeft == null) {
        break missingId;
      }

      id = R.id.switch_right;
      TextView switchRight = ViewBindings.findChildViewById(rootView, id);
      if (switchRight == null) {
        break missingId;
      }

      // All four lookups succeeded; rootView is stored as it is, without a cast.
      return new LayoutSettingFunctionBinding(rootView, settingFloat, settingVoice, switchLeft, switchRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
