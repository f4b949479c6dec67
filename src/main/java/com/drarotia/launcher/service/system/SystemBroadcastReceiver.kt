/*
 * Routes each system broadcast by its action to the SystemService part that re-reads that state;
 * unmatched actions and a null intent do nothing.
 */
package com.drarotia.launcher.service.system

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.media.AudioManager

/**
 * The one receiver SystemService.start registers: each action refreshes the state it concerns.
 */
class SystemBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        val service = SystemService.instance
        when (intent?.action) {
            Intent.ACTION_TIME_TICK -> service.timeService.refreshTime()
            // Connection and adapter on/off changes all end in one refreshState call; no intent
            // extras are passed on, so it re-reads the state itself.
            BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.ACTION_ACL_DISCONNECTED,
            BluetoothAdapter.ACTION_STATE_CHANGED, "android.bluetooth.BluetoothAdapter.STATE_OFF",
            "android.bluetooth.BluetoothAdapter.STATE_ON" -> service.bluetoothService.refreshState()
            "android.media.VOLUME_CHANGED_ACTION" -> {
                // The broadcast is not read for which stream changed, so both the music and the
                // system volumes are refreshed.
                service.volumeService.refreshVolume(AudioManager.STREAM_MUSIC)
                service.volumeService.refreshVolume(AudioManager.STREAM_SYSTEM)
            }
            LocationManager.PROVIDERS_CHANGED_ACTION -> service.gpsService.refreshState()
        }
    }
}
