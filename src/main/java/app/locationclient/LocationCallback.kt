package app.locationclient

import com.amap.api.location.AMapLocationListener

/**
 * Told each fix that LocationClientWrapper gets, as an AMapLocation.
 */
interface LocationCallback : AMapLocationListener
