/*
 * Runs a retry loop on the main looper that asks for a location once a minute, through a bus
 * event, until a location is known or the retry budget runs out. The singleton handler and the
 * companion state are shared. updateLocation stores a fix and cancels the queued retry message,
 * while handleMessage decrements retryCount and reposts message 1. Either location check resets
 * retryCount to 0 when it succeeds, which also stops later retries.
 */
package com.drarotia.launcher.main.timer

import android.location.Location
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import app.location.LocationCityInfo
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import java.util.Timer

class LocationCheckTimer private constructor() : Handler(Looper.getMainLooper()) {

    companion object {
        val instance = LocationCheckTimer()

        /** The timer's handler: the single instance. */
        val handler: Handler
            get() = instance

        var timer: Timer? = null
        var locationInfo: LocationCityInfo? = null
        var lastLocation: Location? = null
        var retryCount = 10

        @JvmStatic
        fun hasLocationInfo(): Boolean {
            return (!(locationInfo == null
                    || TextUtils.isEmpty(locationInfo!!.latitude)
                    || TextUtils.isEmpty(locationInfo!!.longitude)))
                .also {
                    if (it) {
                        LogUtils.d("检测到定位信息")
                        // Setting retryCount to 0 means the next handleMessage drops it to -1 and
                        // returns without posting again.
                        retryCount = 0
                    }
                }
        }

        @JvmStatic
        fun hasValidLocation(): Boolean {
            return (lastLocation != null
                    && lastLocation!!.latitude > 0
                    && lastLocation!!.longitude > 0)
                .also {
                    if (it) {
                        LogUtils.d("检测到定位信息")
                        retryCount = 0
                    }
                }
        }
    }

    fun updateLocation(location: Location?) {
        SPUtils.getInstance().put("follow_system", false)
        lastLocation = location
        LogUtils.d("getLocation__" + lastLocation?.provider)
        // Only a fix that passes hasValidLocation cancels a queued retry; any other fix leaves
        // message 1 pending.
        if (hasValidLocation() && hasMessages(1)) {
            removeMessages(1)
        }
    }

    override fun handleMessage(msg: Message) {
        // retryCount is decremented before the check. Starting at 10, nine deliveries can still
        // request a location, and the tenth returns.
        retryCount--
        // give up once the retry budget is used up
        if (retryCount < 1) return
        if (!hasValidLocation() && !hasLocationInfo()) {
            LogUtils.d("开始请求定位----")
            BusUtils.post("tryRequestLocation")
            sendEmptyMessageDelayed(1, 1 * 60 * 1000)
        }
    }
}
