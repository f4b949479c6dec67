package com.drarotia.launcher.service.system

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.media.AudioManager
import android.net.wifi.WifiManager
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.service.system.bluetooth.BluetoothService
import com.drarotia.launcher.service.system.brightness.BrightnessService
import com.drarotia.launcher.service.system.calendar.CalendarService
import com.drarotia.launcher.service.system.network.NetworkService
import com.drarotia.launcher.service.system.network.NetworkState
import app.time.TimeViewModel
import app.time.TimeTicker
import app.volume.VolumeViewModel
import app.location4.LocationStateHolder

/**
 * 系统服务
 */
class SystemService {

    companion object {

        /**
         * Lazy singleton; start should run once, since every call registers the receivers and
         * observers again.
         */
        val instance by lazy { SystemService() }
    }

    /**
     * 时间
     */
    val timeService = TimeViewModel()

    /** Refreshes timeService on each minute while a minute clock is shown. */
    val timeTicker = TimeTicker(timeService)

    /**
     * 蓝牙
     */
    val bluetoothService = BluetoothService()

    /**
     * 音量
     */
    val volumeService = VolumeViewModel()

    /**
     * GPS
     */
    val gpsService = LocationStateHolder()

    /**
     * 亮度
     */
    val brightnessService = BrightnessService()

    /**
     * 日历
     */
    val calendarService = CalendarService()

    /**
     * 网络
     */
    val networkService = NetworkService()

    /**
     * 开始
     */
    fun start(context: Context) {

        timeService.refreshTime()

        // context must be set before refreshState, which needs it for the permission check.
        bluetoothService.context = context
        bluetoothService.refreshState()

        volumeService.refreshVolume(AudioManager.STREAM_MUSIC)
        volumeService.refreshVolume(AudioManager.STREAM_SYSTEM)

        gpsService.appContext = context
        gpsService.refreshState()

        brightnessService.context = context
        // Seeds the current brightness, because the observer below only reports later changes.
        brightnessService.brightness.value = BrightnessUtils.getBrightness()
        // Registered through the context just assigned; true also notifies for descendant URIs.
        brightnessService.context?.contentResolver?.registerContentObserver(
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
            true,
            brightnessService.brightnessObserver
        )

        calendarService.context = context

        // A failed network type lookup leaves the state unset instead of aborting start.
        try {
            val networkType = NetworkUtils.getNetworkType()
            networkService.mutableState.value =
                NetworkState(networkType, 5)
        } catch (_: Throwable) {
        }

        networkService.refreshWifiLevel()

        NetworkUtils.registerNetworkStatusChangedListener(networkService.networkListener)

        (App.instance.applicationContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.listen(
            networkService.signalListener,
            PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
        )

        // Registered on the application context, while the receiver below uses the passed context.
        App.instance.applicationContext.registerReceiver(
            networkService.wifiLevelBroadcast, IntentFilter(
                WifiManager.RSSI_CHANGED_ACTION
            )
        )

        // One receiver handles the time, Bluetooth, volume and location actions added below.
        val receiver = SystemBroadcastReceiver()

        val filter = IntentFilter().apply {

            // 每分钟的时间变化
            addAction(Intent.ACTION_TIME_TICK)

            addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
            addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
            addAction("android.bluetooth.BluetoothAdapter.STATE_OFF")
            addAction("android.bluetooth.BluetoothAdapter.STATE_ON")

            addAction("android.media.VOLUME_CHANGED_ACTION")

            addAction(LocationManager.PROVIDERS_CHANGED_ACTION)
        }

        // ACTION_TIME_TICK is only delivered to receivers registered in code, not in the manifest.
        context.registerReceiver(receiver, filter)
    }
}
