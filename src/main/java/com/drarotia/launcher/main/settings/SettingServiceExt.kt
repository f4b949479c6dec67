package com.drarotia.launcher.main.settings

import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.bluetooth.BluetoothService

/** The Bluetooth tile of the settings page: switches the adapter on or off. */
class BluetoothToggle(private val service: BluetoothService) {
    fun toggle() {
        if (service.bluetoothAdapter.isEnabled) {
            service.closeBlueTooth()
        } else {
            service.openBlueTooth()
        }
        service.refreshState()
    }
}

val SystemService.bluetoothToggle: BluetoothToggle
    get() = BluetoothToggle(bluetoothService)
