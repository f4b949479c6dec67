/*
 * Shows a home-screen calendar card with the day, a date and weekday line, and a lunar-date line,
 * kept current by observing the time and calendar LiveData held by SystemService. initViews writes
 * the current time before observing it, registers the lunar observer, and only then calls
 * flushCalendar. The theme font and the click handler are set once. Both observers are bound to
 * viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendarTime3x2OneBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R
import app.launch.CalendarFormatter
import click.ClickGuard

class PluginCalendarTime3X2OneFragment : BaseFragment() {

    /**
     * The one binding returned as the root view here is also the one that initViews and updateDate
     * write to.
     */
    val binding by lazy {
        LayoutFragmentPluginCalendarTime3x2OneBinding.inflate(layoutInflater)
    }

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
            // Without the marker, the first six characters are dropped instead, and a shorter
            // string leaves the label alone.
            binding.nongli.text = if (yeIndex != -1) {
                context?.getString(R.string.str_lunar_calendar) + lyStr.substring(yeIndex + 1)
            } else {
                context?.getString(R.string.str_lunar_calendar) + lyStr.drop(6)
            }
        }
        SystemService.instance.calendarService.flushCalendar()

        // Posts a layout request to the view's queue so timeLy is measured again after the texts
        // above are set.
        binding.timeLy.post {
            binding.timeLy.requestLayout()
        }

        // Apply the font of the current theme for the screen orientation
        val themeBean = SkinService.instance.currentThemeBean
        // Only Theme2Bean supplies a font per orientation; other themes keep the layout's
        // typeface. A null bean or font sets a null typeface, which TextView treats as the
        // default.
        if (themeBean is Theme2Bean) {
            val face = if (ScreenUtils.isLandscape()) {
                themeBean.landBean?.fontTypeface
            } else {
                themeBean.portBean?.fontTypeface
            }
            binding.day.typeface = face
            binding.week.typeface = face
            binding.nongli.typeface = face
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

    /**
     * Runs for the seed value and for every later time; the week line joins the formatted date and
     * the weekday with one space.
     */
    fun updateDate(time: Long?) {
        binding.day.text = CalendarFormatter.formatDay(time)
        binding.week.text = CalendarFormatter.formatDate(time) + " " + CalendarFormatter.formatWeek(time)
    }
}
