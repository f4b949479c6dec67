package app.location4

import app.location.LocationCityInfo

/**
 * Told how a location request of GaodeLocationManager ended.
 */
interface LocationResultCallback {
    /** A fix arrived, resolved to its city and address. */
    fun onLocationSuccess(cityInfo: LocationCityInfo)

    /** The location service answered with an error code; another try may work. */
    fun onLocationFailed()

    /** No request could be made (no provider and no network); message tells the user why. */
    fun onLocationError(message: String)

    /** The request timed out without a fix: handled as a failed try. */
    fun notifyResult() {
        onLocationFailed()
    }
}
