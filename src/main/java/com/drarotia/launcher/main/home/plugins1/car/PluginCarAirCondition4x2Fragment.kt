/*
 * Shows the car's air-conditioning power state, temperature and wind level in a 4x2 widget, and
 * lets the user change them through AcDevice. refreshAirCondition reads the device and writes the
 * labels. It runs once in initViews and again on each KEY_UPDATE_BYD_CAR_STATE bus event. Click
 * handlers read the number currently shown, step it by one and send it to the device without
 * touching the labels, so the screen only changes when the next refresh runs. Bus registration in
 * initViews is paired with unregistration in onDestroyView.
 */
package com.drarotia.launcher.main.home.plugins1.car

import car.ac.AcDevice
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarAircondition4x2Binding
import app.util.ui.hideGone

/**
 * 车机空调 4 x 2
 */
class PluginCarAirCondition4x2Fragment : BaseFragment() {
    companion object {
        const val INITIAL_VALUE = 0
    }

    /**
     * Created on first access and kept for the fragment's lifetime, so a recreated view gets the
     * same root back from onCreateView.
     */
    private val bindingLazy = lazy {
        LayoutFragmentPluginCarAircondition4x2Binding.inflate(layoutInflater)
    }

    val binding: LayoutFragmentPluginCarAircondition4x2Binding
        get() = bindingLazy.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in initViews, so bus events no longer reach this fragment
        // after its view is gone.
        BusUtils.unregister(this)
    }

    /**
     * Called by BusUtils when the car-state event is posted while this fragment is registered; it
     * re-reads the device rather than using any payload.
     */
    @BusUtils.Bus(tag = "KEY_UPDATE_BYD_CAR_STATE")
    fun onUpdateBydCarState() {
        refreshAirCondition()
    }

    override fun initViews() {
        BusUtils.register(this)

        // 更新空调设备状态
        refreshAirCondition()

        // 空调开关
        binding.run {
            ivAcPowerState.setOnClickListener {
                // Ignore repeated clicks in quick succession
                if (ClickGuard.isFastClick()) return@setOnClickListener
                runCatching {
                    // The toggle follows the device's current reading, not the button's look: a
                    // state of 1 calls stopSetSource, and any other value calls startSetSource.
                    val acPowerState = AcDevice.getInstance().acPowerState
                    Log.i("bb", "switchAcPowerState-->acPowerState=$acPowerState")
                    if (acPowerState == 1) {
                        AcDevice.getInstance().stopSetSource()
                    } else {
                        AcDevice.getInstance().startSetSource()
                    }
                }
            }
        }

        // 空调温度 Left
        binding.run {
            ivTemperatureLeft.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                runCatching {
                    // Steps from the displayed value, so a label of 24 sends 23; when the label
                    // shows the placeholder, toInt throws, runCatching discards the exception and
                    // nothing is sent.
                    val lastValue = tvTemperature.text.toString().toInt()
                    val temperatureToSet = lastValue - 1
                    AcDevice.getInstance().setAcTemperature(temperatureToSet)
                }
            }
        }

        // 空调温度 Right
        binding.run {
            ivTemperatureRight.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                runCatching {
                    val lastValue = tvTemperature.text.toString().toInt()
                    val temperatureToSet = lastValue + 1
                    AcDevice.getInstance().setAcTemperature(temperatureToSet)
                }
            }
        }

        // 空调风量等级 Left
        binding.run {
            ivWindLevelLeft.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                runCatching {
                    // Wind level follows the same pattern: a label of 3 sends 2, and a placeholder
                    // label sends nothing.
                    val lastValue = tvWindLevel.text.toString().toInt()
                    val windLevelToSet = lastValue - 1
                    AcDevice.getInstance().setAcWindLevel(windLevelToSet)
                }
            }
        }

        // 空调风量等级 Right
        binding.run {
            ivWindLevelRight.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                runCatching {
                    val lastValue = tvWindLevel.text.toString().toInt()
                    val windLevelToSet = lastValue + 1
                    AcDevice.getInstance().setAcWindLevel(windLevelToSet)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun refreshAirCondition() {
        // Any exception from the device reads lands in onFailure, which shows the off background
        // and placeholders and hides the unit and wind icon; the success branch makes those two
        // views visible again.
        runCatching {
            val acPowerState = AcDevice.getInstance().acPowerState
            val acTemperature = AcDevice.getInstance().acTemperature
            val acWindLevel = AcDevice.getInstance().acWindLevel

            if (acPowerState == 1) {
                binding.ivAcPowerState.setBackgroundResource(com.drarotia.launcherv4.R.drawable.shape_car_air_conditioni_on_bg)
            } else {
                binding.ivAcPowerState.setBackgroundResource(com.drarotia.launcherv4.R.drawable.shape_car_air_conditioni_off_bg)
            }

            binding.tvTemperature.text = acTemperature.toString()
            binding.tvWindLevel.text = acWindLevel.toString()
            binding.tvTemperatureUnit.visibility = View.VISIBLE
            binding.ivWind.visibility = View.VISIBLE
        }.onFailure {
            binding.run {
                ivAcPowerState.setBackgroundResource(com.drarotia.launcherv4.R.drawable.shape_car_air_conditioni_off_bg)
                tvTemperature.text = "——"
                tvWindLevel.text = "——"
                tvTemperatureUnit.hideGone()
                ivWind.hideGone()
            }
        }
    }
}
