/*
 * Shows only the current speed, to one decimal. It refreshes once in initViews and again on each
 * KEY_UPDATE_BYD_CAR_STATE bus event until onDestroyView unregisters it.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarSpeed4x2Binding
import byd.speed.SpeedDevice
import car.ac.AcDevice

class PluginCarSpeed4x2Fragment : BaseFragment() {

    private val binding by lazy { LayoutFragmentPluginCarSpeed4x2Binding.inflate(layoutInflater) }

    //取单例，未创建时先创建
    private val speedDevice: SpeedDevice
        get() = synchronized(SpeedDevice::class.java) {
            synchronized(AcDevice::class.java) {
                if (SpeedDevice.instance == null) SpeedDevice.instance = SpeedDevice()
            }
            SpeedDevice.instance
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    //刷新车速
    @SuppressLint("SetTextI18n")
    fun refreshSpeed() {
        kotlin.runCatching {//获取车数据失败不崩溃
            // A speed of 57.26 shows as "57.3"; if the read throws, a dash placeholder replaces
            // the value.
            binding.speed.text = "%.1f".format(speedDevice.currentSpeed)
        }.onFailure {
            binding.speed.text = "——"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "KEY_UPDATE_BYD_CAR_STATE")
    fun onUpdateBydCarState() {
        refreshSpeed()
    }


    override fun initViews() {
        // The other car cards use the same bus tag, so a single car-state event refreshes every
        // registered card, this one included.
        BusUtils.register(this)
        refreshSpeed()
    }

}
