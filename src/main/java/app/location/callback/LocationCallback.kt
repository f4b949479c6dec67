package app.location.callback

import app.location.LocationCityInfo

/**
 * Receives what LocationHelper resolves: the city of a fix, or an error message once its retries
 * are used up.
 */
interface LocationCallback {
    fun onCityInfo(cityInfo: LocationCityInfo)

    fun onError(message: String?)
}
