/*
 * Fills a fragment's layout with the formatted current time and, from the calendar service's
 * events, a shortened lunar date and the yi text, then applies the theme font and forwards root
 * clicks. initViews does all the wiring: it seeds the date from the time LiveData's present value,
 * observes both LiveData sources for the view lifecycle, and calls refresh on the calendar service
 * after both observers are attached.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import click.ClickGuard
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendarTime4x2OneBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.SystemService
import app.launch.CalendarFormatter

class PluginCalendarTime4x2OneFragment : BaseFragment() {

    /**
     * Inflated on first access with the fragment's layoutInflater; onCreateView returns this
     * binding's root.
     */
    val binding: LayoutFragmentPluginCalendarTime4x2OneBinding by lazy {
        LayoutFragmentPluginCalendarTime4x2OneBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun initViews() {
        // A null current value leaves the date text unchanged until the observer below delivers
        // one.
        SystemService.instance.timeService.currentTime.value?.let {
            binding.tvDate.text = CalendarFormatter.format(it)
        }
        SystemService.instance.timeService.currentTime.observe(viewLifecycleOwner) {
            binding.tvDate.text = CalendarFormatter.format(it)
        }
        SystemService.instance.calendarService.calendarEventLiveData.observe(viewLifecycleOwner) {
            // Events with no huangLi or an empty yinli leave both the lunar text and the yi text
            // as they were.
            it?.huangLi?.let { huangLi ->
                if (!huangLi.yinli.isNullOrEmpty()) {
                    val string = huangLi.yinli.toString()
                    // Drop the year part of the lunar date
                    val index = string.indexOf("年")
                    // For text shaped like "X年Y" the result is "Y"; without that character the
                    // first six characters are dropped, and a shorter string becomes empty.
                    val yinliSubstring = if (index != -1) {
                        string.substring(index + 1)
                    } else {
                        string.drop(6)
                    }
                    binding.tvNongli.text = yinliSubstring
                    binding.tvYiDesc.text = huangLi.yi
                }
            }
        }
        SystemService.instance.calendarService.refresh()
        val skinService = SkinService.instance
        val skinBean = skinService.currentThemeBean
        // Other theme types keep the default font; a missing land or port bean sets a null
        // typeface on all three views.
        if (skinBean is Theme2Bean) {
            val fontTypeface = if (ScreenUtils.isLandscape()) {
                skinBean.landBean?.fontTypeface
            } else {
                skinBean.portBean?.fontTypeface
            }
            binding.tvDate.typeface = fontTypeface
            binding.tvNongli.typeface = fontTypeface
            binding.tvYiDesc.typeface = fontTypeface
        }

        binding.root.setOnClickListener {
            // A blocked click is ignored; otherwise pendingCallback runs only if it is non-null.
            if (ClickGuard.isBlocked()) {
                return@setOnClickListener
            }
            pendingCallback?.invoke()
        }
    }

}
