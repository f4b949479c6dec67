/*
 * Turns a wheel selection into a temperature, publishes it to the shared service's LiveData and
 * saves the list position in shared preferences.
 */
package com.drarotia.launcher.service.plugin.builtin.airconditioner

import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.widgets.WheelView

class AirTempWheelListener(
    private val fragment: AirConditionerPluginFragment,
    private val temperatures: ArrayList<String>,
) : WheelView.OnItemSelectedListener() {

    override fun onItemSelected(index: Int) {
        // The wheel index is offset by one, so index 1 reads temperatures[0], which is "33".
        val currentTemp = temperatures[index - 1].toInt()
        if (AirConditionerService.instance.currentTemp.value == null || AirConditionerService.instance.currentTemp.value != currentTemp) {
            AirConditionerService.instance.currentTemp.value = currentTemp
            // The saved value is the zero-based list position, not the temperature, and it is
            // written only when the temperature changed.
            SPUtils.getInstance().put("current_air_temp", index - 1)
        }
    }

}
