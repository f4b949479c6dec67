/*
 * Shows a home-screen calendar card with a clock, a date and weekday line, and a lunar-date line,
 * driven by the time and calendar LiveData held by SystemService. initViews writes the held time
 * first, then observes updates, and calls flushCalendar after the lunar observer is registered.
 * updateDate sets the clock and date texts on every time change and also reloads the clock's asset
 * font each time. The theme font is applied once and covers only the date and lunar views, not the
 * clock.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendarTime3x2TwoBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R
import app.launch.CalendarFormatter
import click.ClickGuard

class PluginCalendarTime3X2TwoFragment : BaseFragment() {

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * The one binding returned as the root view here is also the one that initViews and updateDate
     * write to.
     */
    val binding by lazy { LayoutFragmentPluginCalendarTime3x2TwoBinding.inflate(layoutInflater) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initViews() {
        // Shows the held time at once, because observe delivers that value only when the view
        // lifecycle becomes active.
        SystemService.instance.timeService.currentTime.value?.let {
            updateDate(it)
        }
        SystemService.instance.timeService.currentTime.observe(viewLifecycleOwner) {
            updateDate(it)
        }

        SystemService.instance.calendarService.calendarEvent.observe(viewLifecycleOwner) {
            val cnDate = it?.huangLi
            val yl = cnDate?.yinli
            // Null or empty lunar text leaves the previous label as it is.
            if (yl.isNullOrEmpty()) return@observe
            val lyStr = cnDate?.yinli.toString()
            // Show the lunar date without its year part
            val yeIndex = lyStr.indexOf("年")
            // If the marker is at index 4, the label is followed by everything from index 5 on.
            // Without the marker, the first six characters are dropped instead.
            binding.tvNongli.text = if (yeIndex != -1) {
                context?.getString(R.string.str_lunar_calendar) + lyStr.substring(yeIndex + 1)
            } else {
                context?.getString(R.string.str_lunar_calendar) + lyStr.drop(6)
            }
        }
        SystemService.instance.calendarService.flushCalendar()

        // Apply the font of the current theme for the screen orientation
        val themeBean = SkinService.instance.currentThemeBean
        // Only Theme2Bean supplies a font per orientation. tvTime is left out because updateDate
        // gives it its own asset font.
        if (themeBean is Theme2Bean) {
            val face = if (ScreenUtils.isLandscape()) {
                themeBean.landBean?.fontTypeface
            } else {
                themeBean.portBean?.fontTypeface
            }
            binding.tvDate.typeface = face
            binding.tvNongli.typeface = face
        }

        binding.root.setOnClickListener {
            // Taps that ClickGuard judges too fast are ignored; otherwise pendingCallback runs if
            // it is set.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            pendingCallback?.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateDate(time: Long?) {
        runCatching {
            // runCatching swallows a missing asset and also the exception requireActivity throws
            // when the fragment is detached, so the clock keeps its previous typeface.
            binding.tvTime.typeface =  Typeface.createFromAsset(requireActivity().assets, "fonts/zhankuqingkehuangyouti.ttf")
        }
        binding.tvTime.text = CalendarFormatter.formatTime(time)
        // A null, zero or negative time gives an empty date, so the line then starts with a space
        // before the weekday. A positive time is formatted as year/month/day.
        val date = if (time != null && time > 0L) TimeUtils.millis2String(time, "yyyy/MM/dd") else ""
        binding.tvDate.text = "$date ${CalendarFormatter.formatWeek(time)}"
    }
}
