/*
 * Same behaviour as RelaunchAppTask: restarts the app only when a top activity exists, and
 * otherwise does nothing.
 */
package app.main;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.drarotia.launcher.main.MainActivity;

public final class RelaunchAppTaskB implements Runnable {
    @Override
    public final void run() {
        int state = MainActivity.state;
        if (ActivityUtils.getTopActivity() != null) {
            // try to relaunch app
            AppUtils.relaunchApp(true);
        }
    }
}
