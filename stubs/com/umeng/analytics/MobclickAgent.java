/*
 * Stand-in for com.umeng.analytics.MobclickAgent (Umeng analytics, not on Maven Central). Nothing is
 * sent anywhere: events and profile changes are only written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static final String TAG = "MobclickAgent";

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.d(TAG, "event " + eventId + " " + map);
    }

    public static void onProfileSignIn(String userId) {
        Log.d(TAG, "sign in " + userId);
    }

    public static void onProfileSignOff() {
        Log.d(TAG, "sign off");
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.d(TAG, "page collection " + mode);
    }
}
