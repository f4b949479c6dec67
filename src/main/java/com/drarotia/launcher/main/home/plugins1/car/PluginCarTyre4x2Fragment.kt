/*
 * Shows four tyre readings from TyreDataHolder on a 4x2 home plugin card and keeps them current.
 * initViews registers the fragment on BusUtils and fills the text views once. Each later
 * "KEY_UPDATE_BYD_CAR_STATE" event fills them again, until onDestroyView unregisters the fragment.
 * A zero reading, or any exception while reading or setting the values, shows dashes instead of a
 * number.
 */
package com.drarotia.launcher.main.home.plugins1.car

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cardata.TyreDataHolder
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCarTyre4x2Binding
import com.drarotia.launcherv4.R

class PluginCarTyre4x2Fragment : BaseFragment() {

    /**
     * The views are inflated lazily on first access, normally from onCreateView, and the same
     * binding is then reused for the life of this fragment instance.
     */
    private val binding: LayoutFragmentPluginCarTyre4x2Binding by lazy {
        LayoutFragmentPluginCarTyre4x2Binding.bind(layoutInflater.inflate(R.layout.layout_fragment_plugin_car_tyre4x2, null, false))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initViews() {
        BusUtils.register(this)
        updateTyreData()
    }

    @SuppressLint("SetTextI18n")
    fun updateTyreData() {
        // All four values are read before any view is touched. If a read throws, onFailure handles
        // it and sets all four fields to dashes.
        runCatching {
            val leftFrontTyre = TyreDataHolder.instance().tyreValue(1)
            val rightFrontTyre = TyreDataHolder.instance().tyreValue(2)
            val leftRearTyre = TyreDataHolder.instance().tyreValue(3)
            val rightRearTyre = TyreDataHolder.instance().tyreValue(4)

            // A zero reading is shown as dashes rather than 0. For example, 0 displays "——" and
            // 230 displays "230".
            val leftFrontDisplay = if (leftFrontTyre == 0) "——" else leftFrontTyre.toString()
            val rightFrontDisplay = if (rightFrontTyre == 0) "——" else rightFrontTyre.toString()
            val leftRearDisplay = if (leftRearTyre == 0) "——" else leftRearTyre.toString()
            val rightRearDisplay = if (rightRearTyre == 0) "——" else rightRearTyre.toString()


            // 设置左前轮气压
            binding.leftFrontTyre.text = leftFrontDisplay

            binding.rightFrontTyre.text = rightFrontDisplay

            binding.leftRearTyre.text = leftRearDisplay

            binding.rightRearTyre.text = rightRearDisplay


        }.onFailure {
            // 设置默认值
            binding.leftFrontTyre.text = "——"

            binding.rightFrontTyre.text = "——"

            binding.leftRearTyre.text = "——"

            binding.rightRearTyre.text = "——"

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    /**
     * Each event re-reads all four values. This only reaches the fragment while it is registered,
     * between initViews and onDestroyView.
     */
    @BusUtils.Bus(tag = "KEY_UPDATE_BYD_CAR_STATE")
    fun onUpdateBydCarState() {
        updateTyreData()
    }
}
