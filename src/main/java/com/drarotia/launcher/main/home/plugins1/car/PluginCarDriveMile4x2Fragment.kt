/*
 * Shows total mileage and combined driving range from StatisticDevice in a 4x2 widget.
 * refreshDriveMile fills both labels once in initViews and again on each KEY_UPDATE_BYD_CAR_STATE
 * bus event, and unregistering in onDestroyView ends those updates.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarDriveMile4x2Binding
import app.statistics.StatisticDevice

/**
 * 车机行程 4 x 2
 */
class PluginCarDriveMile4x2Fragment : BaseFragment() {
    private val bindingLazy = lazy {
        LayoutFragmentPluginCarDriveMile4x2Binding.inflate(layoutInflater)
    }

    private val binding: LayoutFragmentPluginCarDriveMile4x2Binding
        get() = bindingLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "KEY_UPDATE_BYD_CAR_STATE")
    fun onUpdateBydCarState() {
        refreshDriveMile()
    }

    override fun initViews() {
        BusUtils.register(this)

        refreshDriveMile()
    }

    @SuppressLint("SetTextI18n")
    fun refreshDriveMile() {
        val result = runCatching {
            binding.run {
                val allMileage = StatisticDevice.getInstance().totalMileage
                // Range is the sum of electric and fuel range, so 120 + 300 shows 420. Both values
                // are read before either label is written, so a failed read leaves the labels
                // untouched until the placeholders below replace them.
                val allEnduranceMileage = StatisticDevice.getInstance().elecDrivingRange + StatisticDevice.getInstance().fuelDrivingRange
                driveMile.text = allMileage.toString()
                enduranceMile.text = allEnduranceMileage.toString()
            }
        }
        if (result.isFailure) {
            binding.run {
                driveMile.text = "——"
                enduranceMile.text = "——"
            }
        }
    }
}
