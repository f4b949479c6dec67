/*
 * Shows available memory as a percentage on a progress view and offers a one-time clear action.
 * The first tap lowers the displayed value by a random 5 to 14 percent and asks the system to kill
 * the background processes of other apps that have started services and are not whitelisted. The
 * cleaning flag makes later taps only show a toast.
 */
package com.drarotia.launcher.main.carservice.utilities.item.mem

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.coordinatorlayout.widget.CoordinatorLayout
import click.ClickGuard
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesMemoryClearBinding
import com.drarotia.launcherv4.R
import kotlin.random.Random
import app.launch.MemoryUtils
import app.util.ui.pxToDpView
import app.util.ui.scaleForView

class UtilitiesMemoryClearView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {

    private val binding = LayoutFragmentUtiltiesMemoryClearBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The result is available memory over total, times 100 and truncated; for example, 1 GB free
     * of 4 GB gives 25. It returns 0 when the total is not positive, which avoids dividing by
     * zero, or when ActivityManager is unavailable.
     */
    private fun getPercent(): Int {
        val max = MemoryUtils.totalMemory(context)
        if (max <= 0) return 0
        val available = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.let {
            val memoryInfo = ActivityManager.MemoryInfo()
            it.getMemoryInfo(memoryInfo)
            memoryInfo.availMem
        } ?: 0L
        return ((available.toDouble() / MemoryUtils.totalMemory(context).toDouble()) * 100).toInt()
    }

    /**
     * This class sets the flag to true once and never resets it.
     */
    private var cleaning = false

    init {
        binding.process.setProgress(getPercent())
        binding.clear.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (cleaning) {
                ToastUtils.showLong(R.string.utilities_item_memory_clear_tip)
            } else {
                cleaning = true
                // 5 + nextInt(10) ranges from 5 to 14; with 40 percent and a draw of 7, the result
                // is (1 − 0.12) × 40 = 35.2, which truncates to 35.
                binding.process.setProgressX(((1.0 - 0.01 * (5 + Random.nextInt(10))) * getPercent()).toInt())
                // Because the map keeps one entry per service, a package with several matching
                // services is killed once per entry.
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
                if (activityManager != null) {
                    // Kill started services of other apps whose package is not whitelisted
                    activityManager.getRunningServices(Int.MAX_VALUE)
                        ?.filter { info ->
                            info.started && info.service != null && info.uid != Process.myUid() &&
                                MemoryUtils.whitelist.none { it == info.service.packageName }
                        }
                        ?.map { it.service.packageName }
                        ?.forEach { activityManager.killBackgroundProcesses(it) }
                }
            }
        }
        // Each dimension is converted from pixels back to dp and then rescaled, so the size
        // follows scaleForView.
        binding.process.layoutParams?.let {
            it.width = it.width.pxToDpView(this).scaleForView(this)
            it.height = it.height.pxToDpView(this).scaleForView(this)
        }
    }

}
