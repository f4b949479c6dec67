/*
 * A lazily created shared instance holds the air-conditioner temperature labels plus observable
 * values for the current temperature and the mode.
 */
package com.drarotia.launcher.service.plugin.builtin.airconditioner

import androidx.lifecycle.MutableLiveData

class AirConditionerService {

    companion object {
        val instance by lazy { AirConditionerService() }
    }

    val temperatures = ArrayList<String>()
    val currentTemp = MutableLiveData<Int>() //空调温度
    val modeLiveData = MutableLiveData<Int>()

    init {
        temperatures.clear()
        // The labels run from 33 down to 17, so index 0 holds "33" and index 16 holds "17", 17
        // entries in all.
        for (item in 33 downTo 17) {
            temperatures.add(item.toString())
        }
    }
}
