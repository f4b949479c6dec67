/*
 * Lets the user pick one of three graphic sizes, each tied to a fixed dpi scale. A click, filtered
 * by ClickGuard, stores the scale through UISwitch, marks the matching button and schedules
 * AppRelaunchTask one second later. updateSizeSelection can also be called from outside to show
 * the stored scale.
 */
package com.drarotia.launcher.main.settings.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import click.ClickGuard
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutSettingGraphicBinding
import com.drarotia.launcherv4.R
import app.settings.listeners.AppRelaunchTask

class SettingGraphicView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : LinearLayout(context, attributeSet) {
    private val binding: LayoutSettingGraphicBinding

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.layout_setting_graphic, this)
        binding = LayoutSettingGraphicBinding.bind(this)
        binding.sizeSmall.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            setGraphicSize(0.0f)
        }
        binding.sizeMiddle.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            setGraphicSize(1.6f)
        }
        binding.sizeBig.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            setGraphicSize(2.4f)
        }
    }

    private fun setGraphicSize(dpiScale: Float) {
        // Clicking the size that is already stored does nothing, so no relaunch is scheduled.
        if (UISwitch.getDpiScale() == dpiScale) return
        UISwitch.setDpiScale(dpiScale)
        // The switch flag is on for 1.6 and 2.4 and off only for 0.0.
        UISwitch.setSwitchDpiScale(dpiScale > 0.0f)
        updateSizeSelection()
        // Posted on this view, so the task runs on the UI thread after a 1000 ms delay.
        postDelayed(AppRelaunchTask(), 1000L)
    }

    fun updateSizeSelection() {
        val textView: TextView
        // Clearing all three first keeps at most one button selected.
        binding.sizeSmall.isSelected = false
        binding.sizeMiddle.isSelected = false
        binding.sizeBig.isSelected = false
        val lockScreenEnabled = UISwitch.isLockScreenEnabled()
        // Only exact matches with these three literals select a button; any other stored scale
        // returns with all three unselected.
        when (UISwitch.getDpiScale()) {
            0.0f -> textView = binding.sizeSmall
            1.6f -> textView = binding.sizeMiddle
            2.4f -> textView = binding.sizeBig
            else -> return
        }
        textView.isSelected = true
    }

    companion object {
        /** The relaunch delay before one is set. */
        @JvmField
        val INITIAL_VALUE = 0
    }
}
