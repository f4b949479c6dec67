package app.locationclient

import android.annotation.SuppressLint
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption

/**
 * The location client behind GaodeLocationManager. The AMap client locates through AMap's own
 * servers, which this app does not reach, so fixes come from Android's LocationManager: the
 * provider follows the option's mode (GPS for Device_Sensors, network for Battery_Saving, either for
 * Hight_Accuracy), and the address fields are filled from the platform Geocoder when the option
 * asks for an address. Each fix goes to the callback as an AMapLocation.
 */
class LocationClientWrapper(val context: Context) {

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var callback: LocationCallback? = null
    private var option = AMapLocationClientOption()
    private var started = false

    private val listener = LocationListener { location -> deliver(location) }

    fun setLocationListener(callback: LocationCallback) {
        this.callback = callback
    }

    fun setOption(option: AMapLocationClientOption) {
        this.option = option
    }

    /** Delivers the last known fix at once when there is one, then waits for the next one. */
    @SuppressLint("MissingPermission")
    fun startLocation() {
        val provider = provider() ?: return
        started = true
        locationManager.getLastKnownLocation(provider)?.let { deliver(it) }
        if (started) {
            locationManager.requestLocationUpdates(provider, 0L, 0f, listener, Looper.getMainLooper())
        }
    }

    fun stop() {
        started = false
        locationManager.removeUpdates(listener)
    }

    private fun provider(): String? {
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return when (option.locationMode) {
            AMapLocationClientOption.AMapLocationMode.Device_Sensors -> LocationManager.GPS_PROVIDER.takeIf { gps }
            AMapLocationClientOption.AMapLocationMode.Battery_Saving -> LocationManager.NETWORK_PROVIDER.takeIf { network }
            else -> if (gps) LocationManager.GPS_PROVIDER else LocationManager.NETWORK_PROVIDER.takeIf { network }
        }
    }

    private fun deliver(location: Location) {
        if (!started) return
        val aMapLocation = AMapLocation(location)
        if (option.isNeedAddress) {
            @Suppress("DEPRECATION")
            runCatching { Geocoder(context).getFromLocation(location.latitude, location.longitude, 1) }
                .getOrNull()?.firstOrNull()?.let { address ->
                    aMapLocation.setCountry(address.countryName)
                    aMapLocation.setProvince(address.adminArea)
                    aMapLocation.setCity(address.locality)
                    aMapLocation.setDistrict(address.subLocality)
                    aMapLocation.setStreet(address.thoroughfare)
                    aMapLocation.setPoiName(address.featureName)
                    aMapLocation.setAddress(address.getAddressLine(0))
                }
        }
        callback?.onLocationChanged(aMapLocation)
    }

    companion object {
        fun updatePrivacyShow(context: Context) {
            AMapLocationClient.updatePrivacyShow(context, true, true)
        }

        fun updatePrivacyAgree(context: Context) {
            AMapLocationClient.updatePrivacyAgree(context, true)
        }
    }
}
