/*
 * Shows the car's total electric and fuel consumption as two one-decimal texts. They are filled
 * once in initViews and again on each KEY_UPDATE_BYD_CAR_STATE bus event until onDestroyView
 * unregisters the fragment.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarElecFuelConPhm4x2Binding
import app.statistics.StatisticDevice

class PluginCarElecFuelConPHM4x2Fragment : BaseFragment() {

    /**
     * Lazy, so the layout is inflated once per fragment instance, and onCreateView hands back that
     * same root on every call.
     */
    private val binding by lazy { LayoutFragmentPluginCarElecFuelConPhm4x2Binding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    @SuppressLint("SetTextI18n")
    fun refreshElecFuelConsumption() {
        kotlin.runCatching {//获取车数据失败不崩溃
            // For example, a total of 12.34 shows as "12.3KWH"; an exception from either read
            // leaves both fields as dashes.
            binding.elecCon.text = "%.1fKWH".format(StatisticDevice.getInstance().totalElecConPHM)
            binding.fuelCon.text = "%.1fL".format(StatisticDevice.getInstance().totalFuelConPHM)
        }.onFailure {
            binding.elecCon.text = "——"
            binding.fuelCon.text = "——"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "KEY_UPDATE_BYD_CAR_STATE")
    fun onUpdateBydCarState() {
        refreshElecFuelConsumption()
    }

    override fun initViews() {
        BusUtils.register(this)
        refreshElecFuelConsumption()
    }

}
