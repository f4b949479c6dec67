/*
 * Turns system network broadcasts into one app-wide bus event. onReceive accepts only three
 * actions: Wi-Fi switched on, a Wi-Fi network connected, or a connection that is both connected
 * and available. In each of those cases it posts the sticky event "net_state_enable"; every other
 * action or state returns without posting. The shared instance is the only object, because the
 * constructor is private.
 */
package com.drarotia.launcher.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.LogUtils;

public final class NetStateChangeReceiver extends BroadcastReceiver {
    public static final NetStateChangeReceiver instance = new NetStateChangeReceiver();

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtils.d("广播接收————action__" + (intent != null ? intent.getAction() : null));
        String action = intent != null ? intent.getAction() : null;
        if (action == null) return;
        switch (action) {
            case WifiManager.WIFI_STATE_CHANGED_ACTION:
                // If the extra is missing it defaults to 0, which is not WIFI_STATE_ENABLED, so
                // the method returns. Only the fully enabled state gets through, not enabling or
                // disabling.
                if (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)
                        != WifiManager.WIFI_STATE_ENABLED) {
                    return;
                }
                break;
            case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                // The extra is read as a plain Parcelable and cast only after the null check. A
                // missing extra therefore returns instead of throwing.
                Parcelable params = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                if (params == null
                        || ((NetworkInfo) params).getState() != NetworkInfo.State.CONNECTED) {
                    return;
                }
                break;
            case ConnectivityManager.CONNECTIVITY_ACTION:
                // All three conditions must hold. A network that reports CONNECTED but is not
                // available still returns early.
                NetworkInfo params1 = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (params1 == null
                        || NetworkInfo.State.CONNECTED != params1.getState()
                        || !params1.isAvailable()) {
                    return;
                }
                break;
            default:
                return;
        }
        // Sticky posting keeps the last event, so subscribers that register later still receive
        // it.
        BusUtils.postSticky("net_state_enable");
    }

    private NetStateChangeReceiver() {}
}
