package syslocation

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Bundle

/**
 * State of a location request made through the system LocationManager: the manager used, the
 * listener to tell, and the per-provider listeners registered for updates, so that one
 * [LocationCleaner.clearAll] call stops everything.
 */
object LocationLauncher {

    @JvmField
    var locationManager: LocationManager? = null

    /** Told the cached fix, the updates and a provider being switched off; null when idle. */
    @JvmField
    var currentListener: LocationListener? = null

    /** Listeners registered with requestLocationUpdates, one per provider. */
    @JvmField
    val providerListeners: ArrayList<ProviderListener> = ArrayList()

    interface LocationListener {
        /** A provider of the request was switched off. */
        fun onProviderDisabled()

        /** The last known fix of the enabled providers, or null when none had one. */
        fun onLastKnownLocation(location: Location?)

        /** A new fix from one of the providers. */
        fun onLocationChanged(location: Location)
    }

    /** Registered with one provider; passes its fixes on to [currentListener]. */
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
        /**
         * Stops every provider update registered for the request and forgets the listener, so no
         * further fix is delivered.
         */
        @JvmStatic
        @SuppressLint("MissingPermission")
        fun clearAll() {
            val manager = locationManager
            if (manager != null) {
                for (listener in providerListeners) {
                    try {
                        manager.removeUpdates(listener)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            providerListeners.clear()
            currentListener = null
        }
    }
}
