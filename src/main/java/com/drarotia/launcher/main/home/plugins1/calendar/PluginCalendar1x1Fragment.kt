/*
 * Shows a small date card with a day line and a "weekday | lunar" line, both taken from the shared
 * time service's current time and rewritten each time it changes. initViews sets up the time
 * observer, the theme font and the click handler. The binding is inflated lazily, so onCreateView
 * and initViews use one view tree.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import click.ClickGuard
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendar1x1Binding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.SystemService
import app.launch.CalendarFormatter

class PluginCalendar1x1Fragment : BaseFragment() {

    private val binding: LayoutFragmentPluginCalendar1x1Binding by lazy {
        LayoutFragmentPluginCalendar1x1Binding.inflate(layoutInflater)
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?

    ) = binding.root

    override fun initViews() {
        // The current value is applied before observing, so the card has text as soon as it opens
        // if a time is already known.
        SystemService.instance.timeService.currentTime.value?.let {
            updateDisplay(it)
        }
        SystemService.instance.timeService.currentTime.observe(viewLifecycleOwner) {
            updateDisplay(it)
        }

        SkinService.instance.currentThemeBean.let {
            if (it is Theme2Bean) {
                // Fonts are read once here, so a later theme or orientation change does not reach
                // this card; a missing landBean or portBean gives a null tf.
                val tf = if (ScreenUtils.isLandscape()) {
                    it.landBean?.fontTypeface
                } else {
                    it.portBean?.fontTypeface
                }
                binding.day.typeface = tf
                binding.week.typeface = tf
            }
        }
        binding.root.setOnClickListener {
            // 忽略过快的重复点击
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Clicks that pass the guard go to pendingCallback; with none set, the tap does
            // nothing.
            pendingCallback?.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateDisplay(millis: Long?) {
        binding.day.text = CalendarFormatter.formatDay(millis)
        binding.week.text = CalendarFormatter.formatWeek(millis) + " | " + CalendarFormatter.formatLunar(millis)
    }

}
