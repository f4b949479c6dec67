/*
 * Shows how far the current year has gone on a 3x1 home plugin. The layout is inflated lazily into
 * a binding, and the fragment returns the binding's root as its view. initViews fills a
 * non-draggable seek bar and a percent label from the calendar, and forwards root clicks to the
 * base fragment's pending callback. Both paths read the same lazy value, so the binding exists
 * whichever of them runs first.
 */
package com.drarotia.launcher.main.home.plugins1.yearprogress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import click.ClickGuard
import ui.touch.TouchBlocker as TouchConsumer
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginYearProgress3x1Binding
import com.drarotia.launcherv4.R
import java.text.DecimalFormat
import java.util.Calendar

class PluginYearProgress3x1Fragment : BaseFragment() {

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Inflated with no parent, so the root's layout params come only from its own XML. Each
     * required child is looked up, and a missing one throws with its resource name.
     */
    val bindingLazy: Lazy<LayoutFragmentPluginYearProgress3x1Binding> = lazy {
        val inflate = layoutInflater.inflate(
            R.layout.layout_fragment_plugin_year_progress3x1, null, false)
        val progress = ViewBindings.findChildViewById<AppCompatSeekBar>(inflate, R.id.progress)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.progress))
        val tvProgress = ViewBindings.findChildViewById<TextView>(inflate, R.id.tv_progress)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_progress))
        // tv_title is only checked for presence; the binding does not keep it.
        ViewBindings.findChildViewById<TextView>(inflate, R.id.tv_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + inflate.resources.getResourceName(R.id.tv_title))
        LayoutFragmentPluginYearProgress3x1Binding(
            inflate as ConstraintLayout,
            progress,
            tvProgress
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bindingLazy.value.rootLayout
    }

    override fun initViews() {
        with(bindingLazy.value) {
            //禁止滑动
            progressBar.setOnTouchListener(TouchConsumer())
            val calendar = Calendar.getInstance()
            val dayOfYear = calendar[Calendar.DAY_OF_YEAR]
            val maximum = calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
            // Example: day 100 of a 365-day year gives 100 / 365 ≈ 0.274. The bar gets 27 because
            // toInt truncates, and the label reads 27.4% because the percent pattern multiplies by
            // 100. getActualMaximum makes a leap year divide by 366.
            val yearRate = dayOfYear.toDouble() / maximum.toDouble()
            progressBar.progress = (yearRate * 100).toInt()
            runCatching {
                val decimalFormat = DecimalFormat("##.#%")
                this.progressText.text = decimalFormat.format(yearRate)
            }
            rootLayout.setOnClickListener {
                if (ClickGuard.isBlocked()) return@setOnClickListener
                pendingCallback?.invoke()
            }
        }
    }

}
