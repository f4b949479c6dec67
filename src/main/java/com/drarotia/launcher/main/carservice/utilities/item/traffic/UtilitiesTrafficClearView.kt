/*
 * Shows the current download and upload speeds, each as a number plus a K/s, M/s or G/s unit,
 * inside a layout inflated from a binding. A value is shown right away from TrafficStatsManager's
 * speedData, and further updates come through an observer that is registered on attach and removed
 * on detach.
 */
package com.drarotia.launcher.main.carservice.utilities.item.traffic

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesTrafficBinding
import com.drarotia.launcher.service.system.network.traffic.TrafficStatsManager
import com.drarotia.launcherv4.R

class UtilitiesTrafficClearView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {

    private val binding =
        LayoutFragmentUtiltiesTrafficBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        // The binding was inflated with attachToParent false, so the root must be added here.
        addView(binding.root)
        // This runs before speedObserver is initialised, since that property is declared below, so
        // updateSpeeds must not touch it.
        updateSpeeds(null)
    }

    private val speedObserver = Observer<LongArray> { speed ->
        updateSpeeds(speed)
    }

    fun updateSpeeds(speed: LongArray?) {
        // Uses the passed array first, then the LiveData's current value, then zeros; getOrNull
        // covers arrays shorter than two entries.
        val m = speed ?: TrafficStatsManager.instance.speedData.value ?: longArrayOf(0, 0)
        val s1 = formatSpeed(m.getOrNull(0) ?: 0L)
        // For example, 2048 formats as "2.0" and is shown as "2", while 1536 stays "1.5".
        binding.downSpeed.text = s1.first.removeSuffix(".0")
        binding.downSpeedUnit.text = s1.second

        val s2 = formatSpeed(m.getOrNull(1) ?: 0L)
        binding.uploadSpeed.text = s2.first.removeSuffix(".0")
        binding.uploadSpeedUnit.text = s2.second
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever is not bound to a lifecycle, so the matching removeObserver on detach is
        // what stops updates.
        TrafficStatsManager.instance.speedData.observeForever(speedObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        TrafficStatsManager.instance.speedData.removeObserver(speedObserver)
    }

    companion object {

        private const val ZERO_VALUE = 0

        /**
         * Values below 1024² are divided by 1024 and labelled K/s (512 → "0.5" K/s); 3145728 →
         * "3.0" M/s.
         */
        private fun formatSpeed(speed: Long): Pair<String, String> {
            return if (speed < 1024 * 1024) {
                String.format("%.1f", speed / 1024.0) to "K/s"
            } else if (speed < 1024 * 1024 * 1024) {
                String.format("%.1f", speed / (1024 * 1024.0)) to "M/s"
            } else {
                String.format("%.1f", speed / (1024 * 1024 * 1024.0)) to "G/s"
            }
        }
    }
}
