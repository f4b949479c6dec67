/*
 * Runs single-shot AMap location requests and reports the outcome through resultCallback.
 * requestLocation2 picks a location mode from provider and network state, starts the client, then
 * posts timeoutTask for 3000 ms. onLocationChanged is the client's listener: it marks that a reply
 * arrived, cancels the timeout, and reports either failure or a LocationCityInfo built from the
 * fix. The volatile locationReceived and paused flags are shared with the timeout task through
 * isReceived and isPause.
 */
package app.location2

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import app.geo.ErrorReporter
import app.geo.GeoUtils
import app.location.LocationCityInfo
import app.location4.LocationResultCallback
import app.locationclient.LocationCallback
import app.locationclient.LocationClientWrapper
import app.log.LogUtil
import app.log.log
import app.log.logger
import app.tasks3.DispatchRunnable
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClientOption
import com.drarotia.launcher.App
import com.drarotia.launcherv4.R

class GaodeLocationManager(context: App) : LocationCallback {

    val context: Context = context
    var locationClient: LocationClientWrapper? = null
    var clientOption: AMapLocationClientOption? = null

    /**
     * These flags are volatile so that a write from the location callback or from requestLocation2
     * is seen by the timeout task when it reads them.
     */
    @Volatile
    var locationReceived = false

    @Volatile
    var paused = false

    /**
     * Holds the error text chosen by the most recent requestLocation2 for the mode it selected. It
     * is passed to onLocationError only when neither the providers nor the network are available.
     */
    var errorMessage = ""

    var resultCallback: LocationResultCallback? = null

    /**
     * A Handler built with no Looper argument is bound to the constructing thread's Looper, so
     * timeoutTask runs on that thread.
     */
    val handler = Handler()

    val timeoutTask = DispatchRunnable(this, 1)

    /** locationReceived, as the timeout task reads it. */
    var isReceived: Boolean
        get() = locationReceived
        set(value) {
            locationReceived = value
        }

    /** paused, as the timeout task reads it. */
    var isPause: Boolean
        get() = paused
        set(value) {
            paused = value
        }

    /** resultCallback, as the timeout task reads it. */
    val mLocationCallback: LocationResultCallback?
        get() = resultCallback

    /**
     * The privacy calls come before the client is constructed. If anything throws, locationClient
     * stays null, and the null checks in requestLocation2 then skip configuring and starting it.
     */
    init {
        try {
            LocationClientWrapper.updatePrivacyShow(context)
            LocationClientWrapper.updatePrivacyAgree(context)

            locationClient = LocationClientWrapper(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // register this as the location listener
        val client = locationClient
        try {
            client?.setLocationListener(this)
        } catch (e: Throwable) {
            ErrorReporter.report("AMClt", "sLocL", e)
        }

        clientOption = AMapLocationClientOption()
    }

    override fun onLocationChanged(location: AMapLocation) {
        // The flag is set before the pause check, so the timeout task sees that a reply arrived
        // even when this callback returns early.
        locationReceived = true

        // While paused, the callback returns without cancelling the pending timeout and without
        // notifying the callback.
        if (paused) return

        handler?.removeCallbacks(timeoutTask)

        // A nonzero error code counts as failure: it is logged at level 6 and reported via
        // onLocationFailed, and the client keeps running.
        if (location.errorCode != 0) {
            val locMsg = StringBuilder()
                .append("高德定位：高德定位失败").append(" ")
                .append("ErrCode:").append(location.errorCode).toString()
            if (LogUtil.enabled) {
                LogUtil.logger.log(6, "GaodeLocation", locMsg)
            }
            resultCallback?.onLocationFailed()
            return
        }

        val locMsg = StringBuilder()
            .append("高德定位：高德定位成功...").append(location.toStr()).toString()
        if (LogUtil.enabled) {
            LogUtil.logger.log(5, "GaodeLocation", locMsg)
        }

        // The client is stopped only after a successful fix; it is not stopped on the error path.
        locationClient!!.stop()

        val province = location.province
        val city = location.city
        val district = location.district

        val latitude = location.latitude.toString()
        val longitude = location.longitude.toString()
        val latLngMsg = StringBuilder()
            .append("高德定位：高德定位 latitude:").append(latitude).append(",")
            .append("longitude:").append(longitude).toString()

        if (LogUtil.enabled) {
            LogUtil.logger.log(3, "GaodeLocation", latLngMsg)
        }

        val informMsg = StringBuilder()
            .append("高德定位：高德定位信息:").append(location.toStr()).toString()
        if (LogUtil.enabled) {
            LogUtil.logger.log(3, "GaodeLocation", informMsg)
        }

        // The coordinates were turned into strings above, and LocationCityInfo takes longitude
        // before latitude.
        val retLoc = LocationCityInfo(
            longitude,
            latitude,
            location.country,
            province,
            city,
            district,
            location.street,
            location.poiName,
            location.aoiName,
            location.address
        )

        resultCallback?.onLocationSuccess(retLoc)
    }

    /**
     * Both flags are reset, so a reply or pause left over from an earlier request does not affect
     * this one.
     */
    fun requestLocation2() {
        locationReceived = false
        paused = false

        var N = 0
        if (locationClient != null) {
            // A fresh default option followed by stop ends any earlier request before the new mode
            // is applied.
            locationClient!!.setOption(AMapLocationClientOption())
            locationClient!!.stop()
        }

        val context = context!!

        try {
            val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGPSProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val isGPSProvider2 = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            // N is 1 when either the GPS or the network provider is enabled. If the query throws,
            // it is treated as both being disabled.
            N = if (isGPSProvider || isGPSProvider2) 1 else 0
        } catch (e: Exception) {
            N = 0
            e.printStackTrace()
        }

        // Example: with only the network provider on and the network reachable, N is 1 and the
        // mode is Hight_Accuracy. If both providers are off and there is no network,
        // onLocationError fires and the method returns without starting the client or posting the
        // timeout.
        if (N != 0) { // Open Location Services.
            if (GeoUtils.isNetworkAvailable(context)) {
                if (LogUtil.enabled) {
                    LogUtil.logger.log(3, "GaodeLocation", "高德定位：->requestLocation()->高德高精度定位模式")
                }
                clientOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                errorMessage = context!!.resources.getString(R.string.location_gps_network_error)
            } else {
                if (LogUtil.enabled) {
                    LogUtil.logger.log(3, "GaodeLocation", "高德定位：->requestLocation()->高德设备定位模式")
                }
                clientOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors)
                errorMessage = context!!.resources.getString(R.string.location_network_error)
            }
        } else {
            if (GeoUtils.isNetworkAvailable(context)) {
                if (LogUtil.enabled) {
                    LogUtil.logger.log(3, "GaodeLocation", "高德定位：->requestLocation()->高德低功耗定位模式")
                }
                clientOption?.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
                errorMessage = context!!.resources.getString(R.string.location_gps_error)
            } else {
                errorMessage = context!!.resources.getString(R.string.location_gps_network_error)
                resultCallback?.onLocationError(errorMessage)
                return
            }
        }

        // Each request asks for a single fix, the most recent one, with address fields filled in,
        // which onLocationChanged reads.
        clientOption?.setOnceLocation(true)
        clientOption?.setOnceLocationLatest(true)
        clientOption?.setNeedAddress(true)

        if (locationClient != null) {
            clientOption?.let { locationClient!!.setOption(it) }
            // start location
            // Start errors go to ErrorReporter, not the caller, so the timeout below is still
            // posted.
            try {
                locationClient!!.startLocation()
            } catch (e: Throwable) {
                ErrorReporter.report("AMClt", "stl", e)
            }
        }

        // The timeout is posted even if locationClient is null or startLocation threw, so a
        // request that reaches this point always gets a timeout. onLocationChanged removes it when
        // a reply arrives, unless the request is paused.
        handler.postDelayed(timeoutTask, 3000)
    }
}
