/*
 * Relays two custom mount and unmount broadcast actions to a single listener, and other actions
 * are ignored. The listener is not told which of the two actions fired.
 */
package com.drarotia.launcher.main.filemanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SDReceiver extends BroadcastReceiver {

    public MountListener listener = null;

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!"com.calvatix.market.filemanager.mount".equals(action) && !"com.calvatix.market.filemanager.unmount".equals(action)) {
            return;
        }
        // While no listener is assigned, matching broadcasts are dropped.
        if (listener != null) {
            listener.onMountChanged();
        }
    }

    // mount点发生变化
    public interface MountListener {
        public void onMountChanged();
    }

}
