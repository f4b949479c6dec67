package com.drarotia.launcher.service.system.bluetooth

/** The Bluetooth state BluetoothService publishes. */
sealed class BluetoothState {
    object Idle : BluetoothState()

    object Connecting : BluetoothState()

    object Connected : BluetoothState()
}
