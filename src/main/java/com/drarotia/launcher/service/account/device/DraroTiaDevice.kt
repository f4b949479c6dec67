/*
 * Gathers device and app identifiers into a DeviceInfo and trades it with the server for a device
 * token. fetchDeviceToken checks shared preferences first and registers only when the stored token
 * is missing or empty, saving any returned access_token under the same key. registerDevice runs
 * that path on a CommonScope coroutine, and the lazy channel fills the dw field of each
 * DeviceInfo.
 */
package com.drarotia.launcher.service.account.device

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager
import api.DeviceApi
import app.util2.ChannelReader
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.account.bean.DeviceInfo
import kotlinx.coroutines.launch
import app.network.NetworkClients.RetrofitFactory
import app.util.ui.getScreenHeight
import app.util.ui.getScreenWidth

object DraroTiaDevice {

    fun buildDeviceInfo(): DeviceInfo {
        val androidID = DeviceUtils.getAndroidID()
        val signature = AppUtils.getAppSignaturesMD5().firstOrNull()
        val versionCode = AppUtils.getAppVersionCode().toString()
        val appVersionName = AppUtils.getAppVersionName()
        val macAddress = DeviceUtils.getMacAddress()
        val brand = Build.BRAND
        val device = Build.DEVICE
        val fingerPrint = Build.DISPLAY
        val hardware = Build.HARDWARE
        val model = Build.MODEL
        val os = "Android"
        val product = Build.PRODUCT
        val screenResolution =
            "${App.instance.getScreenWidth().toString()}x${App.instance.getScreenHeight().toString()}"
        val systemVersonAPILevel = Build.VERSION.SDK_INT.toString()
        // SERIAL is read by reflection; any Throwable, including a missing field, yields null
        // instead of failing the build.
        val systemVersonSerialNo = try {
            Build::class.java.getField("SERIAL").get(null)?.toString()
        } catch (e: Throwable) {
            null
        }
        val systemVerson = Build.VERSION.RELEASE
        val daid = DeviceUtils.getUniqueDeviceId()
        val dw = channel
        // Density comes from the default display's metrics, such as 320 on an xhdpi screen, sent
        // as a string.
        val dpi = App.instance.run {
            val wm = App.instance.baseContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val mDisplayMetrics = DisplayMetrics()
            wm.defaultDisplay.getMetrics(mDisplayMetrics)
            mDisplayMetrics.densityDpi.toString()
        }
        // Arguments are positional, so their order must match the DeviceInfo constructor.
        return DeviceInfo(
            androidID,
            signature,
            versionCode,
            appVersionName,
            macAddress,
            brand,
            device,
            fingerPrint,
            hardware,
            model,
            os,
            product,
            screenResolution,
            systemVersonAPILevel,
            systemVersonSerialNo,
            systemVerson,
            daid, dw,dpi
        )
    }

    /**
     * Concurrent callers cannot register at once; a waiting caller then sees the token if the
     * first call stored one.
     */
    @Synchronized
    fun fetchDeviceToken(): String? {
        val deviceToken = SPUtils.getInstance().getString("key_sf_car_device_token")
        LogUtils.d("deviceToken present: ${!deviceToken.isNullOrEmpty()}")
        if (deviceToken.isNullOrEmpty()) {
            // Network and parsing errors are swallowed here, so any failure falls through to
            // returning the cached value.
            kotlin.runCatching {
                LogUtils.d("device register___")
                // execute() blocks the calling thread until the response arrives; registerDevice
                // calls this from a coroutine.
                val ret =
                    RetrofitFactory.createLoggedApi()
                        .registerDevice(buildDeviceInfo())
                        .execute()

                LogUtils.d("response code----${ret.code()}")

                if (ret.isSuccessful) {
                    // A successful response without a body gives a null token, which is still
                    // returned.
                    val accessToken = ret.body()?.access_token
                    SPUtils.getInstance().put("key_sf_car_device_token", accessToken)
                    return accessToken
                }
            }
        }
        // On failure the stored (empty) value is returned
        return deviceToken
    }

    fun registerDevice() {
        CommonScope.scope().launch {
            fetchDeviceToken()
        }
    }

    /**
     * Evaluated once on first access; an exception or null channel falls back to "default".
     */
    val channel: String by lazy {
        kotlin.runCatching { ChannelReader.getChannel(App.instance) }.getOrNull() ?: "default"
    }
}
