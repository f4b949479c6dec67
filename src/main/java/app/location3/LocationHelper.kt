/*
 * Connects a GaodeLocationManager to a LocationCallback. The init block registers this object as
 * the manager's result callback, and city info and errors pass straight through to listener.
 * retryLocation requests the location again once, then reports an error and resets its counter.
 */
package app.location3

import app.location.LocationCityInfo
import app.location.callback.LocationCallback
import app.location.callback.LocationResultCallback
import app.location2.GaodeLocationManager
import app.log.LogUtil
import app.log.log
import com.drarotia.launcher.App

class LocationHelper(context: App) : LocationResultCallback {

    @JvmField
    var locator: GaodeLocationManager? = GaodeLocationManager(context)

    private val maxRetries = 1
    /**
     * Retries since the last reported failure. With maxRetries 1, the first retryLocation requests
     * again and the second calls onError and resets this to 0.
     */
    private var retryCount = 0
    @JvmField
    var listener: LocationCallback? = null

    init {
          locator?.resultCallback = this
    }

    override fun retryLocation() {
        if (retryCount < maxRetries) {
            if (LogUtil.enabled) {
                LogUtil.log(5, "LocationHelper", "")
            }
            retryCount++
            locator!!.requestLocation2()
        } else {
            retryCount = 0
            if (LogUtil.enabled) {
                LogUtil.log(5, "LocationHelper", "")
            }
            listener?.onError("")
            if (LogUtil.enabled) {
                LogUtil.log(5, "LocationHelper", "")
            }
        }

    }

    override fun onCityInfo(cityInfo: LocationCityInfo) {
        listener?.onCityInfo(cityInfo)
    }

    override fun onError(message: String) {
        listener?.onError(message)
    }
}
