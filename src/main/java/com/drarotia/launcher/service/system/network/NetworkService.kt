/*
 * Keeps the current network type and a 0–5 signal level in one LiveData that three sources update:
 * the connectivity listener sets the type, the wifi broadcast receiver refreshes the wifi level,
 * and the phone signal listener maps cellular strength to a level. Each update copies the previous
 * state and changes one field, so the type and the level can come from different events.
 */
package com.drarotia.launcher.service.system.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.telephony.PhoneStateListener
import android.telephony.SignalStrength
import androidx.lifecycle.MutableLiveData
import app.geo.MusicStateUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.App

class NetworkService {

    val mutableState = MutableLiveData<NetworkState>()
    /**
     * state is the same object as mutableState, not a read-only view, so callers can also write to
     * it.
     */
    val state = mutableState

    val networkListener = object : NetworkUtils.OnNetworkStatusChangedListener {
        override fun onConnected(networkType: NetworkUtils.NetworkType) {
            // With no earlier state, this stores the connected type and level 0.
            mutableState.value = state.value?.copy(type = networkType) ?: NetworkState(
                networkType,
                0
            )
        }

        // The level is kept when disconnecting; only the type becomes NETWORK_NO.
        override fun onDisconnected() {
            (state.value ?: NetworkState(
                NetworkUtils.NetworkType.NETWORK_NO,
                0
            )).apply {
                mutableState.value = copy(type = NetworkUtils.NetworkType.NETWORK_NO)
            }
        }

    }

    val wifiLevelBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            refreshWifiLevel()
        }
    }

    /**
     * Does nothing until a state exists and its type is wifi, so a wifi broadcast that arrives
     * before onConnected is ignored.
     */
    fun refreshWifiLevel() {
        val curState = mutableState.value
        if (curState != null && curState.type == NetworkUtils.NetworkType.NETWORK_WIFI) {
            mutableState.value =
                curState.copy(level = MusicStateUtils.getWifiLevel(App.instance))
        }
    }

    /**
     * The listener shares this LiveData and writes the same object the connectivity callbacks do.
     */
    val signalListener = SignalStrengthListener(state)


    /**
     * Setting the LiveData value requires the main thread, so the callbacks must run there.
     */
    class SignalStrengthListener constructor(private val _curState: MutableLiveData<NetworkState>) :
        PhoneStateListener() {

        override fun onSignalStrengthsChanged(signalStrength: SignalStrength) {
            super.onSignalStrengthsChanged(signalStrength)
            signalStrength.apply {
                val cdmaDbm = cdmaDbm
                val evdoDbm = evdoDbm
                // GSM signal strength (ASU) converted to dBm
                val dbm = gsmSignalStrength * 2 - 113
                // With no state set yet, the signal reading is dropped.
                _curState.value?.let {
                    val level = when (it.type) {
                        NetworkUtils.NetworkType.NETWORK_WIFI -> MusicStateUtils.getWifiLevel(App.instance)
                        else -> when {
                            // For example, ASU 20 gives 40-113 = -73 dBm, which is level 5. ASU 99
                            // gives 85 dBm, which is above -51 and falls through to 0.
                            dbm >= -89 && dbm <= -51 -> 5
                            dbm >= -97 && dbm < -89 -> 4
                            dbm >= -103 && dbm < -97 -> 3
                            dbm >= -107 && dbm < -103 -> 2
                            dbm >= -113 && dbm < -107 -> 1
                            else -> 0
                        }
                    }
                    _curState.value = it.copy(level = level)
                }
            }
        }
    }
}
