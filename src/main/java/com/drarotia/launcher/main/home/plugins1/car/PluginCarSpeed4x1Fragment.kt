/*
 * Shows the current speed to one decimal and the gear as a letter. Both are refreshed once in
 * initViews and again on each KEY_UPDATE_BYD_CAR_STATE bus event while the fragment is registered.
 * Both reads share one runCatching, so an exception from either turns both fields into dashes.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarSpeed4x1Binding
import byd.speed.SpeedDevice
import car.ac.AcDevice
import gear.GearDevice

class PluginCarSpeed4x1Fragment : BaseFragment() {

    private val binding by lazy { LayoutFragmentPluginCarSpeed4x1Binding.inflate(layoutInflater) }

    //取单例，未创建时先创建
    private val speedDevice: SpeedDevice
        get() = synchronized(SpeedDevice::class.java) {
            synchronized(AcDevice::class.java) {
                if (SpeedDevice.instance == null) SpeedDevice.instance = SpeedDevice()
            }
            SpeedDevice.instance
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    //刷新车速和换挡模式
    @SuppressLint("SetTextI18n")
    fun refreshSpeedAndGear() {
        kotlin.runCatching {//获取车数据失败不崩溃
            binding.speed.text = "%.1f".format(speedDevice.currentSpeed)

            // Codes 1 to 6 map to P, R, N, D, M and S in turn. For example, 4 shows "D", while 0
            // or 7 falls through to the dash.
            when (GearDevice.getInstance().gear) {
                1 -> binding.gearboxAutoMode.text = "P"
                2 -> binding.gearboxAutoMode.text = "R"
                3 -> binding.gearboxAutoMode.text = "N"
                4 -> binding.gearboxAutoMode.text = "D"
                5 -> binding.gearboxAutoMode.text = "M"
                6 -> binding.gearboxAutoMode.text = "S"
                else -> binding.gearboxAutoMode.text = "——"
            }
        }.onFailure {
            binding.speed.text = "——"
            binding.gearboxAutoMode.text = "——"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the register call in initViews, so bus events stop reaching this fragment once
        // its view is gone.
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "KEY_UPDATE_BYD_CAR_STATE")
    fun onUpdateBydCarState() {
        refreshSpeedAndGear()
    }


    override fun initViews() {
        BusUtils.register(this)
        refreshSpeedAndGear()
    }

}
