/*
 * Handles a switch toggle by passing its checked state to the FloatAmapCornerService singleton's
 * setCornerState, but only when fine and coarse location are both already granted. Otherwise it
 * requests both permissions and gives the state to a FloatAmapCornerAutoPermissionListener
 * callback.
 */
package app.settings.listeners;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.PermissionUtils;
import com.drarotia.launcher.main.settings.widget.SettingPluginLayout;
import com.drarotia.launcher.main.settings.widget.SettingPluginLayout.FloatAmapCornerAutoPermissionListener;
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapCornerService;

import kotlin.Lazy;

public final class LocationPermissionSwitchListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int settingPluginEnabledAlpha = SettingPluginLayout.initialMode;
        if (PermissionUtils.isGranted("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
            FloatAmapCornerService.Companion.getInstance().setCornerState(isChecked);
        } else {
            // The corner state is not changed on this path; isChecked travels inside the callback
            // object and is acted on only after the permission request answers.
            PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").callback(new FloatAmapCornerAutoPermissionListener(isChecked)).request();
        }
    }
}
