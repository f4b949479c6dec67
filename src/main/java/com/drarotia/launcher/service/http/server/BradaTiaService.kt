package com.drarotia.launcher.service.http.server

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Looper
import app.bradatia.BradaTiaMessageHandler
import app.bradatia.ScreenCaptureCallback
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.App
import com.drarotia.launcherv4.R
import patterns.FilePatterns
import java.io.IOException
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

/**
 * 在本机局域网 IP 上启动的 HTTP 服务，随网络状态启停
 */
class BradaTiaService {

    companion object {
        @JvmField
        var statusMessage: String? = null

        val instance: BradaTiaService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BradaTiaService() }
    }

    private val app = App.instance
    private val handler = Handler(Looper.getMainLooper(), BradaTiaMessageHandler(this))
    private val serverCallback = ScreenCaptureCallback {}

    private var server: HttpServer? = null
    private var localIp: String? = null
    private var running = false

    /**
     * 网络监听
     */
    val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(type: NetworkUtils.NetworkType?) {
            this@BradaTiaService.applyNetworkState(type != null
                    && type != NetworkUtils.NetworkType.NETWORK_NO
                    && type != NetworkUtils.NetworkType.NETWORK_UNKNOWN)
        }

        override fun onDisconnected() {
            this@BradaTiaService.applyNetworkState(false)
        }
    }

    /**
     * 默认端口被占用时依次尝试后续端口
     */
    private val startServerTask = Runnable {
        // Port 18899 is tried first. On IOException, each port from 18900 up to 65535 is tried in
        // order, stopping at the first that opens.
        try {
            server = HttpServer(app, handler, localIp ?: "", 18899)
            server!!.screenCaptureCallback = serverCallback
        } catch (e: IOException) {
            for (i in 18900..65535) {
                try {
                    server = HttpServer(app, handler, localIp ?: "", i)
                    server!!.screenCaptureCallback = serverCallback
                    break
                } catch (ex: IOException) {
                    // ignored
                }
            }
        } catch (e: Error) {
            e.printStackTrace()
        }
    }

    private fun applyNetworkState(ok: Boolean) {
        if (ok) {
            // A new connection while already running restarts the server, so it binds to the
            // current address.
            if (running) {
                stop()
            }
            start()
        } else {
            stop()
        }
    }

    fun start() {
        // running is set before the connectivity check, so a later connect event still goes
        // through stop() first.
        running = true
        if (!NetworkUtils.isConnected()) {
            try {
                statusMessage = app.getString(R.string.utilities_http_network_unconnected)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            return
        }
        localIp = getExternalIpAddress(app)
        if (localIp != null) {
            // The server is created on the main looper thread, not on the caller's thread.
            handler.post(startServerTask)
            return
        }
        try {
            statusMessage = app.getString(R.string.utilities_http_wlan_error)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * 优先取 WiFi 地址，否则遍历网卡取第一个匹配的非回环地址
     */
    private fun getExternalIpAddress(context: Context): String? {
        try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val ipAddress = wifiManager.connectionInfo.ipAddress
                // Zero means WiFi reports no address, so the interface scan below is tried
                // instead.
                if (ipAddress != 0) {
                    return "${ipAddress and 0xff}.${ipAddress shr 8 and 0xff}.${ipAddress shr 16 and 0xff}.${ipAddress shr 24 and 0xff}"
                }
            }
        } catch (e: Throwable) {
            // ignored
        }
        try {
            val interfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (networkInterface in interfaces) {
                val addresses = Collections.list(networkInterface.inetAddresses)
                for (address in addresses) {
                    if (!address.isLoopbackAddress) {
                        val hostAddress = address.hostAddress
                        // Only addresses matching FilePatterns.IP_ADDRESS are returned. Other
                        // non-loopback addresses are skipped.
                        if (FilePatterns.IP_ADDRESS.matcher(hostAddress).matches()) {
                            return hostAddress
                        }
                    }
                }
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            System.gc()
        }
        return null
    }

    fun stop() {
        running = false
        // Drops a queued start so it cannot create a server after stop.
        handler.removeCallbacks(startServerTask)
        server?.let {
            try {
                // The socket is closed before joining serverThread.
                it.serverSocket.close()
                it.serverThread.join()
            } catch (e: InterruptedException) {
                // ignored
            } catch (e: IOException) {
                // ignored
            }
        }
        try {
            statusMessage = app.getString(R.string.utilities_http_wlan_error)
        } catch (e: Throwable) {
            // Falls back to an empty message when the string cannot be loaded.
            statusMessage = ""
        }
    }

}
