/*
 * Drives the weather card: it checks or asks for the location permission, finds a position,
 * fetches weather from ToolsApi with that position and the device id, and publishes permission
 * state, city info and weather through LiveData. Positions arrive by two paths: the platform
 * LocationManager, which reports to systemLocationListener and then requestWeather, and
 * LocationHelper, which reports to amapLocationCallback and then requestInner.
 * systemLocationListener falls back to LocationHelper when a fix is missing or has a non-positive
 * coordinate, and counts these attempts in retryCount. Both fetch paths share lastRequestTime as a
 * one-second throttle and store the coordinates under lat and lng.
 */
package com.drarotia.launcher.service.plugin.builtin.weather

import android.annotation.SuppressLint
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ToolsApi
import app.location.callback.LocationCallback
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.sf.base.Weather
import com.drarotia.launcher.App
import com.drarotia.launcher.main.timer.LocationCheckTimer
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcher.service.system.log.logWithType
import holder.LocationHelperHolder
import kotlinx.coroutines.launch
import app.location.LocationCityInfo
import app.location3.LocationHelper
import app.log.LogUtil
import app.network.NetworkClients.RetrofitFactory
import result.toast.unwrapOrShowDefaultError
import syslocation.LocationLauncher
import syslocation.LocationLauncher.LocationListener

/**
 * 天气视图模型。
 */
class WeatherViewModel : ViewModel() {

    private val tag = "WeatherViewModel--TAG"
    /**
     * Holds the time in ms of the last fetch that passed the throttle. requestInner and
     * requestWeather both read and write it, so a fetch by either path within 1000 ms of the
     * previous one is dropped.
     */
    private var lastRequestTime = 0L
    /**
     * This is an SPUtils key. When it is absent, getBoolean defaults to true, so only the first
     * requestWeatherOnStart shows the permission prompt; later calls just check the permission.
     */
    val firstRequestKey = "KEY_IS_FIRST_REQUEST_LOCATION"

    /**
     * Only the fetch coroutines of requestInner and requestWeather write this value. It stays null
     * until a fetch succeeds.
     */
    private val weatherInfoLiveData = MutableLiveData<Weather.WeatherInfo?>(null)
    val weatherInfoData: LiveData<Weather.WeatherInfo?> = weatherInfoLiveData

    /**
     * The permission callbacks set this to true on grant and false on denial. It is exposed
     * mutably, read-only, and through locationPermissionGranted.
     */
    @JvmField
    val permissionGrantedLiveData = MutableLiveData(false)
    val permissionGrantedData: LiveData<Boolean> = permissionGrantedLiveData

    /**
     * Holds the last LocationHelper result that had both coordinates. The system LocationManager
     * path never writes it.
     */
    @JvmField
    val cityInfoLiveData = MutableLiveData<LocationCityInfo?>(null)
    val cityInfoData: LiveData<LocationCityInfo?> = cityInfoLiveData

    /**
     * Counts the fallbacks to LocationHelper that systemLocationListener makes. It is reset to 0
     * whenever the permission is found granted, so each new request gets the full set of attempts.
     */
    @JvmField
    var retryCount = 0

    /** retryCount under the name the home cards reset it by. */
    var locationRetryCount: Int
        get() = retryCount
        set(value) {
            retryCount = value
        }

    /** The permission state the cards set once they find the permission granted. */
    val locationPermissionGranted: MutableLiveData<Boolean>
        get() = permissionGrantedLiveData

    /** The callback the location helper reports to. */
    val locationListener: LocationCallback
        get() = amapLocationCallback

    /** Whether location may be read: the location permission is granted. */
    val habitLocationRequest: Boolean
        get() = isLocationPermissionGranted()

    /** Instance form of the companion's isLocationPermissionGranted(). */
    @JvmName("isLocationPermissionGrantedNow")
    fun isLocationPermissionGranted(): Boolean = Companion.isLocationPermissionGranted()

    /**
     * 启动时请求天气数据
     */
    fun requestWeatherOnStart() {
        val isFirst = SPUtils.getInstance().getBoolean(firstRequestKey, true)
        // On the first run the flag is cleared before the prompt, so the next start only checks
        // the permission and never prompts again.
        if (isFirst) {
            SPUtils.getInstance().put(firstRequestKey, false)
            PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").
                callback(object : PermissionUtils.SimpleCallback {
                    @SuppressLint("MissingPermission")
                    override fun onGranted() {
                        retryCount = 0 // 重置重试计数器
                        permissionGrantedLiveData.value = true
                        LogUtils.d("permission onGranted-----")
                        // retryCount was reset just above, so this new location attempt starts
                        // with all fallbacks available.
                        requestSystemLocation()
                        AppLogService.instance.permissionInfo.record(16, true)
                        logWithType("获取到位置权限", "type_weather")
                    }

                    override fun onDenied() {
                        permissionGrantedLiveData.value = false
                        LogUtils.d("permission onDenied-----")
                        AppLogService.instance.permissionInfo.record(16, false)
                        logWithType("没有获取到位置权限", "type_weather")
                    }
                }).request()
        } else {
            // On later runs there is no prompt. Without the permission nothing is requested and
            // permissionGrantedLiveData keeps its previous value.
            if (isLocationPermissionGranted()) {
                retryCount = 0 // 重置重试计数器
                permissionGrantedLiveData.value = true
                LogUtils.d("permission onGranted-----")
                requestSystemLocation()
                AppLogService.instance.permissionInfo.record(16, true)
                logWithType("获取到位置权限", "type_weather")
            }
        }
        // This is posted on both branches, even when the permission was denied or never asked.
        // amapLocationCallback removes message 1 once it has stored a city position.
        LocationCheckTimer.instance.sendEmptyMessageDelayed(1, 60000)
    }


    @SuppressLint("MissingPermission")
    fun requestSystemLocation() {
        // Below Lollipop only LocationHelper is used. It is created once in LocationHelperHolder
        // and reused by later calls.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            if (LocationHelperHolder.helper == null) {
                LocationHelperHolder.helper = LocationHelper(App.instance)
            }
            LocationHelperHolder.helper?.apply {
                listener = amapLocationCallback
                // If locator is null or requestLocation2() yields null, the elvis falls through to
                // retryLocation().
                locator?.requestLocation2()?: run {
                    retryLocation()
                }
            }
        } else {
            val listener = systemLocationListener
            val manager = Utils.getApp().getSystemService("location") as LocationManager
            LocationLauncher.locationManager = manager
            // If both the network and gps providers are off, this only logs: no callback fires and
            // no fallback is tried.
            if (manager.isProviderEnabled("network") || manager.isProviderEnabled("gps")) {
                LocationLauncher.currentListener = listener
                val providers = manager.getProviders(true)
                // An empty list only logs here, then falls through to the null callback below,
                // which starts the LocationHelper fallback.
                if (providers.isEmpty()) {
                    LogUtils.d("providers isNullOrEmpty")
                } else {
                    // 取第一个可用的最后已知位置
                    val lastKnownLocation = providers.mapNotNull { manager.getLastKnownLocation(it) }.getOrNull(0)
                    // A cached fix is delivered first. Then live updates are requested from every
                    // enabled provider with 0 ms and 0 m thresholds, and the return skips the null
                    // callback.
                    if (lastKnownLocation != null) {
                        listener.onLastKnownLocation(lastKnownLocation)
                        for (provider in providers) {
                            val providerListener = LocationLauncher.ProviderListener()
                            LocationLauncher.providerListeners.add(providerListener)
                            manager.requestLocationUpdates(provider, 0L, 0f, providerListener)
                        }
                        return
                    }
                    LogUtils.d("location null")
                }
                // This is reached when no provider is listed or none has a cached fix. The null
                // sends systemLocationListener into its retry branch.
                listener.onLastKnownLocation(null)
            } else {
                LogUtils.d("无法定位，请打开定位服==-====")
            }
        }
    }

    /**
     * Receives fixes from the system path. A fix counts only if both latitude and longitude are
     * above 0; anything else, including null, hands over to LocationHelper while retryCount is at
     * most 2. Starting from 0, failures one to three raise it to 1, 2 and 3, and the fourth
     * failure clears the listeners instead.
     */
    private val systemLocationListener = object : LocationListener {
        override fun onProviderDisabled() {
        }

        override fun onLastKnownLocation(location: Location?) {
            LogUtils.d("${tag},getLastKnownLocation____${location}")
            if (location != null && location.latitude > 0 && location.longitude > 0) {
                LocationCheckTimer.instance.updateLocation(location)
                requestWeather(this@WeatherViewModel, location)
                LocationLauncher.LocationCleaner.clearAll()
            }else{
                if (retryCount <= 2) { // 限制最多重试3次
                    retryCount++ // 增加重试计数器
                    if (LocationHelperHolder.helper == null) {
                        LocationHelperHolder.helper = LocationHelper(App.instance)
                    }
                    LocationHelperHolder.helper?.apply {
                        listener = amapLocationCallback
                        locator?.requestLocation2()?: run {
                            retryLocation()
                        }
                    }
                }else { // 重试次数超过3次，不再重试
                    LocationLauncher.LocationCleaner.clearAll()
                }
            }
        }

        // Applies the same acceptance and retry rules as onLastKnownLocation, but to updates
        // passed in as non-null Location objects.
        override fun onLocationChanged(location: Location) {
            LogUtils.d("${tag},onLocationChanged____${location}")
            if (location.latitude > 0 && location.longitude > 0) {
                LocationCheckTimer.instance.updateLocation(location)
                requestWeather(this@WeatherViewModel, location)
                LocationLauncher.LocationCleaner.clearAll()  // 清理
            }else{
                if (retryCount <= 2) { // 限制最多重试3次
                    retryCount++ // 增加重试计数器
                    if (LocationHelperHolder.helper == null) {
                        LocationHelperHolder.helper = LocationHelper(App.instance)
                    }
                    LocationHelperHolder.helper?.apply {
                        listener = amapLocationCallback
                        locator?.requestLocation2()?: run {
                            retryLocation()
                        }
                    }
                }else { // 重试次数超过3次，不再重试
                    LocationLauncher.LocationCleaner.clearAll()
                }
            }
        }
    }

    /**
     * Receives LocationHelper results. A result is used only when both its latitude and longitude
     * strings are non-empty, which is what makes the !! in requestInner hold. Other results and
     * errors are only logged.
     */
    @JvmField
    val amapLocationCallback: LocationCallback = object : LocationCallback{
        @SuppressLint("MissingPermission")
        override fun onCityInfo(cityInfo: LocationCityInfo) {
            if (LogUtil.enabled) {
                LogUtil.Printer.printChunked(6, tag, "高德定位成功-----onLocationSuccess:${cityInfo}")
            }
            if (!TextUtils.isEmpty(cityInfo.latitude) && !TextUtils.isEmpty(cityInfo.longitude)) {
                // 保存当前定位
                SPUtils.getInstance().put("follow_system", false)
                LocationCheckTimer.locationInfo = cityInfo
                // Once LocationCheckTimer reports that it holds location info, this cancels the
                // delayed message 1 posted by requestWeatherOnStart or
                // requestLocationWithPermission.
                if (LocationCheckTimer.hasLocationInfo() && LocationCheckTimer.instance.hasMessages(1)) {
                    LocationCheckTimer.instance.removeMessages(1)
                }
                // The city is published before the fetch, so observers see it even if requestInner
                // is throttled or the request fails.
                cityInfoLiveData.value = cityInfo
                requestInner(cityInfo)
            }
        }
        @SuppressLint("MissingPermission")
        override fun onError(errorMessage: String?) {
            if (LogUtil.enabled) {
                LogUtil.Printer.printChunked(6, tag, "高德定位失败-----onLocationError:${errorMessage}")
            }
        }
    }

    /**
     * 请求天气数据内部实现
     */
    private fun requestInner(cityInfo: LocationCityInfo) {
        LogUtils.d("requestInner___")
        val now = System.currentTimeMillis()
        // Example: with lastRequestTime 10000 and now 10600, 600 < 1000, so the call returns
        // without fetching. At 11000 it proceeds and lastRequestTime becomes 11000.
        if (now - lastRequestTime < 1000L) return
        lastRequestTime = now
        val deviceId = DeviceUtils.getUniqueDeviceId()
        // viewModelScope runs on the main dispatcher, so LiveData values can be set directly. The
        // job is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val weatherService = RetrofitFactory.createPlainService(ToolsApi::class.java)
            val resultCall = weatherService.getWeather(
                cityInfo.longitude!!, cityInfo.latitude!!, deviceId
            )
            LogUtils.d("weather info result___")
            // If unwrapOrShowDefaultError yields null, no weather is posted, but the coordinates
            // are still saved and logged below.
            resultCall.unwrapOrShowDefaultError()?.let { weatherInfo: Weather.WeatherInfo ->
                //如果有定位的区县名，则使用它作为城市名，否则使用后台返回的地址。
                val weatherInfoBuilder = weatherInfo.toBuilder()
                if (!TextUtils.isEmpty(cityInfo.district)) {
                    weatherInfoBuilder.setCity("${cityInfo.district}")
                }
                val newWeatherInfo = weatherInfoBuilder.build()
                weatherInfoLiveData.value = newWeatherInfo
                logWithType("天气数据加载完成","type_weather")
            }
            // The preference defaults to true when unset, so coordinates are stored as strings
            // unless key_follow_sun_night_mode was saved as false.
            if (SPUtils.getInstance().getBoolean("key_follow_sun_night_mode", true)){
                SPUtils.getInstance().put("lat", cityInfo.latitude)
                SPUtils.getInstance().put("lng", cityInfo.longitude)
            }
            logWithType("经纬度lat：${cityInfo.latitude} lng:${cityInfo.longitude}", "type_weather")
        }
    }

    /**
     * Handles the permission the same way as the first-run branch of requestWeatherOnStart, but it
     * always prompts, whatever firstRequestKey holds, and leaves that flag unchanged.
     */
    fun requestLocationWithPermission() {
        PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION").callback(object : PermissionUtils.SimpleCallback{
            @SuppressLint("MissingPermission")
            override fun onGranted() {
                retryCount = 0 // 重置重试计数器
                permissionGrantedLiveData.value = true
                LogUtils.d("permission onGranted-----")
                requestSystemLocation()
                AppLogService.instance.permissionInfo.record(16, true)
                logWithType("获取到位置权限", "type_weather")
            }

            override fun onDenied() {
                permissionGrantedLiveData.value = false
                LogUtils.d("permission onDenied-----")
                AppLogService.instance.permissionInfo.record(16, false)
                logWithType("没有获取到位置权限", "type_weather")
            }
        }).request()
        LocationCheckTimer.instance.sendEmptyMessageDelayed(1, 60000)
    }

    companion object{
        /**
         * Fetches weather for a platform Location. It mirrors requestInner, but sends the
         * coordinates as Double.toString() and posts the server's city name unchanged, because a
         * Location has no district.
         */
        @JvmStatic
        fun requestWeather(weatherViewModel: WeatherViewModel, location: Location){
            weatherViewModel.apply {
                LogUtils.d("requestInner___")
                val now = System.currentTimeMillis()
                // return@apply leaves only the apply block, so a throttled call ends without
                // launching a coroutine.
                if (now - lastRequestTime < 1000L) return@apply
                lastRequestTime = now
                val deviceId = DeviceUtils.getUniqueDeviceId()
                viewModelScope.launch {
                    val weatherService = RetrofitFactory.createPlainService(ToolsApi::class.java)
                    val resultCall = weatherService.getWeather(
                        location.longitude.toString(), location.latitude.toString(), deviceId
                    )
                    LogUtils.d("weather info result___")
                    resultCall.unwrapOrShowDefaultError()?.let { weatherInfo: Weather.WeatherInfo ->
                        weatherInfoLiveData.value = weatherInfo
                        logWithType("天气数据加载完成","type_weather")
                    }
                    if (SPUtils.getInstance().getBoolean("key_follow_sun_night_mode", true)){
                        SPUtils.getInstance().put("lat", location.latitude.toString())
                        SPUtils.getInstance().put("lng", location.longitude.toString())
                    }
                    logWithType("经纬度lat：${location.latitude} lng:${location.longitude}", "type_weather")
                }
            }
        }

        /**
         * Passes both the fine and coarse location permissions to PermissionUtils.isGranted. The
         * instance check and habitLocationRequest both go through this method.
         */
        @JvmStatic
        fun isLocationPermissionGranted(): Boolean = PermissionUtils.isGranted(
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"
        )
    }

    /**
     * Runs when the owner is finished for good, and the viewModelScope fetches are cancelled with
     * it. The LocationLauncher cleanup here is the same one that a usable system fix or exhausted
     * retries trigger.
     */
    override fun onCleared() {
        super.onCleared()
        LocationLauncher.LocationCleaner.clearAll()  // 清理
    }
}
