package app.geo

import android.content.Context
import android.net.wifi.WifiManager
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState

/**
 * Shared music, storage, permission and Wi-Fi state read by the plugins. The play codes are those
 * the music sources write into QQMusicUpdateState.state: 2 playing, 3 paused, -1 anything else.
 */
object MusicStateUtils {
    /** Set once a temp file could be created on external storage; cleared when it is unmounted. */
    @JvmField
    var storageWritable = false

    /** Whether location permission may be requested; read on each "permission_can_request" post. */
    @JvmField
    var canRequestPermission = false

    /** The last state a plugin has shown. */
    @JvmField
    var lastState: QQMusicUpdateState? = null

    @JvmStatic
    fun isPlaying(state: QQMusicUpdateState?): Boolean = state?.state == 2

    /** Playing or paused: a source has a song loaded. */
    @JvmStatic
    fun isActive(state: QQMusicUpdateState?): Boolean = state?.state == 2 || state?.state == 3

    @JvmStatic
    fun update(state: QQMusicUpdateState?) {
        lastState = state
    }

    /** Wi-Fi signal on the same 0..5 scale as the cellular levels. */
    @JvmStatic
    fun getWifiLevel(context: Context): Int {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
            ?: return 0
        @Suppress("DEPRECATION")
        return WifiManager.calculateSignalLevel(wifiManager.connectionInfo.rssi, 6)
    }
}
