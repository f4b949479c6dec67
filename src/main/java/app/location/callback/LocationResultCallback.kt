package app.location.callback

import app.location.LocationCityInfo

/**
 * The result callback in the words of LocationHelper: a failed try is retried, a fix is passed on
 * as its city, and an error ends the request.
 */
interface LocationResultCallback : app.location4.LocationResultCallback {
    fun retryLocation()

    fun onCityInfo(cityInfo: LocationCityInfo)

    fun onError(message: String)

    override fun onLocationSuccess(cityInfo: LocationCityInfo) {
        onCityInfo(cityInfo)
    }

    override fun onLocationFailed() {
        retryLocation()
    }

    override fun onLocationError(message: String) {
        onError(message)
    }
}
