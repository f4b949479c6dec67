/*
 * Stand-in for com.umeng.commonsdk.UMConfigure (Umeng common SDK, not on Maven Central). It contacts no
 * host: init only records that it ran, and the device id is empty.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static boolean logEnabled;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appKey, String channel) {
        if (logEnabled) Log.d("UMConfigure", "preInit channel " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        if (logEnabled) Log.d("UMConfigure", "init channel " + channel + " device type " + deviceType);
    }

    public static String getUMIDString(Context context) {
        return "";
    }
}
