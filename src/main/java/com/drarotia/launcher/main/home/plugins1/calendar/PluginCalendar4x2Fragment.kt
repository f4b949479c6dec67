/*
 * Shows a larger calendar card with a day line and a year-month-weekday line from the shared time
 * service, a lunar-date line from the calendar service's event data, and a calendar view that
 * takes the theme font. initViews first fills and observes the time, then asks the calendar
 * service to refresh before it observes the events. It then applies the fonts and the click
 * handler.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import click.ClickGuard
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendar4x2Binding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R
import app.launch.CalendarFormatter

class PluginCalendar4x2Fragment : BaseFragment() {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    private val binding: LayoutFragmentPluginCalendar4x2Binding by lazy {
        LayoutFragmentPluginCalendar4x2Binding.inflate(layoutInflater)
    }

    override fun onCreateView(

        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?

    ) = binding.root

    override fun initViews() {
        SystemService.instance.timeService.currentTime.value?.let {
            updateDisplay(it)
        }
        // Each time change rewrites only the day and week lines; nongli is written only by the
        // event observer below.
        SystemService.instance.timeService.currentTime.observe(
            viewLifecycleOwner) {
                updateDisplay(it)
            }

        // The refresh request is made before the event observer is attached.
        SystemService.instance.calendarService.refresh()
        SystemService.instance.calendarService.eventLiveData.observe(
            viewLifecycleOwner) {
                val huangLi = it?.huangLi
                // When the event, its huangLi or its yinli is null or empty, nongli keeps whatever
                // text it already had.
                if (null != huangLi && !huangLi.yinli.isNullOrEmpty()) {
                    val yinli = huangLi.yinli.toString()
                    val first = yinli.indexOf("年")

                    // 农历文本前加上固定前缀，并截去开头部分
                    binding.nongli.text = when {
                        // The text after the first "年" is kept, so "甲辰年三月初八" shows as "三月初八" after
                        // the prefix. Without "年", the first six characters are dropped; a
                        // shorter text leaves only the prefix.
                        first != -1 -> context?.getString(R.string.str_lunar_calendar) + yinli.substring(first + 1)
                        else -> context?.getString(R.string.str_lunar_calendar) + yinli.drop(6)
                    }

                }
            }
        SkinService.instance.currentThemeBean.let {
            if (it is Theme2Bean) {
                // Orientation picks landBean or portBean once, at setup. A theme other than
                // Theme2Bean leaves every font as the layout set it.
                val tf = if (ScreenUtils.isLandscape()) {
                    it.landBean?.fontTypeface
                } else {
                    it.portBean?.fontTypeface
                }
                with(binding) {
                    day.typeface = tf
                    week.typeface = tf
                    nongli.typeface = tf
                    // The calendar grid gets the same font through its viewAttrs.
                    calendarView.viewAttrs.typeface = tf
                }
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
        binding.week.text =
            CalendarFormatter.formatYearMonth(millis) + " " + CalendarFormatter.formatWeek(millis)
    }

}
