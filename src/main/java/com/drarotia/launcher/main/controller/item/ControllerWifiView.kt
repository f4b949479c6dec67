/*
 * Shows a Wi-Fi tile whose selected state and title follow the device's Wi-Fi connection, using
 * the utilcode NetworkUtils helpers to read and change it. The network listener is registered on
 * window attach and removed on detach. Each callback re-reads Wi-Fi connectivity and passes it to
 * updateState, which also reinstalls the tap and long-press handlers.
 */
package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.databinding.LayoutViewControllerItemWifiBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcherv4.R
import click.ClickGuard

class ControllerWifiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {
    private val binding =
        LayoutViewControllerItemWifiBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Both callbacks ignore their argument and query Wi-Fi directly, so a connection over mobile
     * data still shows the disconnected title.
     */
    private val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(networkType: NetworkUtils.NetworkType?) {
            updateState(NetworkUtils.isWifiConnected())
        }

        override fun onDisconnected() {
            updateState(NetworkUtils.isWifiConnected())
        }
    }

    fun updateState(isConnected: Boolean) {
        binding.run {
            if (isConnected) {
                root.isSelected = true
                // An SSID that is null, empty or contains "unknown" falls back to the generic
                // connected text.
                title.text = NetworkUtils.getSSID()?.let { ssid ->
                    ssid.takeIf { it.isNotEmpty() && !it.contains("unknown") } ?: run {
                        context.getString(R.string.controller_power_wifi_connect)
                    }
                } ?: run {
                    context.getString(R.string.controller_power_wifi_connect)
                }
            } else {
                root.isSelected = false
                title.text = context.getString(R.string.controller_power_wifi_disconnect)
            }

            root.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                val wifiEnabled = NetworkUtils.getWifiEnabled()
                NetworkUtils.setWifiEnabled(!wifiEnabled)
                // The tile is redrawn from the intended value rather than a fresh query, so it
                // changes before the system reports the switch; later listener callbacks correct
                // it.
                updateState(!wifiEnabled)
            }

            root.setOnLongClickListener {
                // Returns true even when suppressed, so the long press is still consumed.
                if (ClickGuard.isFastClick()) return@setOnLongClickListener true
                runCatching {
                    NetworkUtils.openWirelessSettings()
                }.onFailure {
                    it.printStackTrace()
                }
                true
            }
        }
    }

    override fun onLifecycleCreated() {
        updateState(NetworkUtils.isWifiConnected())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        NetworkUtils.registerNetworkStatusChangedListener(networkListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        NetworkUtils.unregisterNetworkStatusChangedListener(networkListener)
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
