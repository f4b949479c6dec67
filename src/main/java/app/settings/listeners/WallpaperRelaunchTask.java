/*
 * When run, relaunches the app via AppUtils.relaunchApp(true), guarded so nothing happens if
 * ActivityUtils finds no top activity at that moment.
 */
package app.settings.listeners;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.drarotia.launcher.main.settings.widget.SettingWallpaperLayout;

public final class WallpaperRelaunchTask implements Runnable {
    @Override
    public final void run() {
        int floatWallpaperEnabledFlag = SettingWallpaperLayout.defaultFlag;
        if (ActivityUtils.getTopActivity() != null) {
            AppUtils.relaunchApp(true);
        }
    }
}
