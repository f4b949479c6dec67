/*
 * Handles a broadcast by cancelling and clearing the day and night timers held on
 * SunTimeThemeScheduler. It then reads the saved lat/lng strings and the follow-sun flag from
 * SPUtils.
 */
package com.drarotia.launcher.main.timer

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.theme2.SunTimeThemeScheduler
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils

class AlarmTimerReceiver : BroadcastReceiver() {

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtils.d("定时广播——————" + System.currentTimeMillis())
        // Each timer is cancelled before its field is nulled, so nothing stays scheduled. The
        // null-safe apply skips a timer that is already null.
        SunTimeThemeScheduler.dayTimer?.apply {
            cancel()
            SunTimeThemeScheduler.dayTimer = null
        }
        SunTimeThemeScheduler.nightTimer?.apply {
            cancel()
            SunTimeThemeScheduler.nightTimer = null
        }
        val lat = SPUtils.getInstance().getString("lat")
        val lng = SPUtils.getInstance().getString("lng")
        // The follow-sun flag defaults to true, so a value that was never saved counts as on.
        if (!StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)
            && SPUtils.getInstance().getBoolean("key_follow_sun_night_mode", true)
        ) {
            // the follow-sun setting is only read here; no theme switch is triggered
        }
    }
}
