/*
 * Renders only the state passed to updateState. It highlights the tile by selecting its root and
 * picks one of three titles. onLifecycleCreated observes nothing, so the tile changes only when a
 * caller pushes a new state.
 */
package com.drarotia.launcher.main.controller.item

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.drarotia.launcher.databinding.LayoutViewControllerItemBluetoothBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.service.system.bluetooth.BluetoothState
import com.drarotia.launcherv4.R

/**
 * Control panel tile for Bluetooth: shows the state it is given.
 */
class ControllerBluetoothView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {
    private val binding =
        LayoutViewControllerItemBluetoothBinding.inflate(LayoutInflater.from(context), this, true)

    fun updateState(state: BluetoothState) {
        // Only Connected selects the tile; Connecting is still drawn unselected.
        binding.root.isSelected = state == BluetoothState.Connected
        binding.title.text = context.getString(
            when (state) {
                BluetoothState.Connected -> R.string.controller_power_bluetooth_connect
                // Every state other than Connected and Connecting falls to the disconnected text.
                BluetoothState.Connecting -> R.string.controller_power_bluetooth_connecting
                else -> R.string.controller_power_bluetooth_disconnect
            }
        )
    }

    override fun onLifecycleCreated() {
    }
}
