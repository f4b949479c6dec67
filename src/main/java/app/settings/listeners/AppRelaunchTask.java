/*
 * Relaunches the app through AppUtils.relaunchApp(true) when run, but only if ActivityUtils
 * reports a top activity; otherwise run returns doing nothing.
 */
package app.settings.listeners;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.drarotia.launcher.main.settings.widget.SettingGraphicView;

public final class AppRelaunchTask implements Runnable {
    @Override
    public final void run() {
        int relaunchTaskDelayMs = SettingGraphicView.INITIAL_VALUE;
        if (ActivityUtils.getTopActivity() != null) {
            AppUtils.relaunchApp(true);
        }
    }
}
