package syslocation

import android.location.Location
import android.location.LocationManager
import android.os.Bundle

/**
 * State of one system (LocationManager) location request: the manager used, the listener the
 * fixes go to, and the per-provider listeners registered for updates. LocationCleaner ends the
 * request.
 */
object LocationLauncher {

    /** Receives the fixes of a request. */
    interface LocationListener {
        /** The provider serving the request was switched off. */
        fun onProviderDisabled()

        /** The cached fix found when the request starts, or null when no provider has one. */
        fun onLastKnownLocation(location: Location?)

        /** A new fix from one of the providers asked for updates. */
        fun onLocationChanged(location: Location)
    }

    @JvmField
    var locationManager: LocationManager? = null

    @JvmField
    var currentListener: LocationListener? = null

    /** Listeners registered with locationManager.requestLocationUpdates, one per provider. */
    @JvmField
    val providerListeners = ArrayList<ProviderListener>()

    /** Hands one provider's updates to [currentListener]. */
    class ProviderListener : android.location.LocationListener {
        override fun onLocationChanged(location: Location) {
            currentListener?.onLocationChanged(location)
        }

        override fun onProviderDisabled(provider: String) {
            currentListener?.onProviderDisabled()
        }

        override fun onProviderEnabled(provider: String) {
        }

        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        }
    }

    object LocationCleaner {
        /** Stops every provider update of the request and drops its listener. */
        @JvmStatic
        fun clearAll() {
            val manager = locationManager
            providerListeners.forEach { manager?.removeUpdates(it) }
            providerListeners.clear()
            currentListener = null
        }
    }
}
