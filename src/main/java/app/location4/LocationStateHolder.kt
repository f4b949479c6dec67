/*
 * Publishes whether system location is on: a caller sets appContext, then calls refreshState,
 * which asks LocationManager about the GPS and network providers and writes the result into
 * locationEnabled.
 */
package app.location4

import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.MutableLiveData

/** 持有系统定位服务开关状态 */
class LocationStateHolder {

    /** 用于读取定位服务的 Context；为空时视为定位关闭 */
    @JvmField
    var appContext: Context? = null

    /** GPS 或网络定位任一已开启时为 true；关闭时为 false */
    @JvmField
    val locationEnabled = MutableLiveData(false)

    /** 根据当前系统位置提供商状态更新 [locationEnabled] */
    fun refreshState() {
        val ctx = appContext
        // Assigning value must happen on the main thread; a null context yields false.
        locationEnabled.value = if (ctx != null) {
            val lm = ctx.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsOn = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
            val netOn = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
            gpsOn || netOn
        } else {
            false
        }
    }
}
