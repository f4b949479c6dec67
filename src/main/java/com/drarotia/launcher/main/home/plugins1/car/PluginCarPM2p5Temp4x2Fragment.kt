/*
 * Shows in-car and outside PM2.5 readings, each with a good or bad icon, plus the AC temperature
 * on a small card. refreshPm25AndTemp reads both devices inside one runCatching, so a failure in
 * either read sets every field to dashes and bad icons. It runs once in initViews and again on
 * each KEY_UPDATE_BYD_CAR_STATE bus event until onDestroyView unregisters the fragment.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarPm2p5Temp4x2Binding
import app.util.ui.loadResourceId
import byd.device.PM25Device
import car.ac.AcDevice
import com.drarotia.launcherv4.R

class PluginCarPM2p5Temp4x2Fragment : BaseFragment() {

    private val binding by lazy { LayoutFragmentPluginCarPm2p5Temp4x2Binding.inflate(layoutInflater) }

    //取单例，未创建时先创建
    private val pm25Device: PM25Device
        get() = synchronized(PM25Device::class.java) {
            synchronized(AcDevice::class.java) {
                if (PM25Device.instance == null) PM25Device.instance = PM25Device()
            }
            PM25Device.instance
        }

    //刷新PM2.5
    private fun refreshPM2p5() {

        val pm2p5ValueArray: IntArray = pm25Device.pm2p5Value  //pm2p5ValueArray[0]为车内，pm2p5ValueArray[1]为车外

        // Both arrays are indexed at 0 and 1 without a size check; a shorter array throws, which
        // refreshPm25AndTemp catches.
        binding.pm2p5Incar.text = pm2p5ValueArray[0].toString()
        binding.pm2p5Outcar.text = pm2p5ValueArray[1].toString()

        val pm2p5LevelArray: IntArray = pm25Device.pm2p5Level  //pm2p5LevelArray[0]为车内空气质量，pm2p5LevelArray[1]为车外空气质量

        // Any other level, for example 2 or 4, gets the bad icon.
        binding.pm2p5IncarLevel.loadResourceId(if (pm2p5LevelArray[0] == 3) R.drawable.icon_pm2p5_good else R.drawable.icon_pm2p5_bad)  //pm2p5Level为3，空气质量才算“好”
        binding.pm2p5OutcarLevel.loadResourceId(if (pm2p5LevelArray[1] == 3) R.drawable.icon_pm2p5_good else R.drawable.icon_pm2p5_bad)
    }

    //刷新车内温度
    @SuppressLint("SetTextI18n")
    private fun refreshAcStateAndTemperature() {
        val temperature = AcDevice.getInstance().acTemperature
        binding.incarTemp.text = temperature.toString()
        // Set back to visible here because the failure path hides it.
        binding.incarTempUnit.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    fun refreshPm25AndTemp() {
        kotlin.runCatching {//获取车数据失败不崩溃
            // If refreshPM2p5 throws partway through, onFailure overwrites every field, including
            // ones already written, so the card never mixes fresh values with placeholders.
            refreshPM2p5()
            refreshAcStateAndTemperature()
        }.onFailure {
            binding.pm2p5Incar.text = "——"
            binding.pm2p5Outcar.text = "——"
            binding.incarTemp.text = "——"
            // Hidden so no unit is shown after the "——" placeholder.
            binding.incarTempUnit.visibility = View.INVISIBLE
            binding.pm2p5IncarLevel.loadResourceId(R.drawable.icon_pm2p5_bad)
            binding.pm2p5OutcarLevel.loadResourceId(R.drawable.icon_pm2p5_bad)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }


    @BusUtils.Bus(tag = "KEY_UPDATE_BYD_CAR_STATE")
    fun onUpdateBydCarState() {
        refreshPm25AndTemp()
    }


    override fun initViews() {
        BusUtils.register(this)
        refreshPm25AndTemp()
    }

}
