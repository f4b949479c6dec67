/*
 * A fragment shows week, year-month, day and lunar text for the time service's current time, and
 * refreshes them each time that LiveData emits.
 */
package com.drarotia.launcher.service.plugin.builtin.calender

import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalenderNormalBinding
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R
import app.launch.CalendarFormatter

class CalenderNormalFragment : BaseFragment() {

    companion object {
        // 默认常量
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: LayoutFragmentPluginCalenderNormalBinding

    public override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_calender_normal
    }

    public override fun initViews() {
        binding = LayoutFragmentPluginCalenderNormalBinding.bind(rootView2)

        // Any value already held fills the views at once, and observe delivers it again once the
        // view is started, so the same value can be applied twice.
        SystemService.instance.timeService.currentTime.value?.let { updateTimeViews(it) }
        SystemService.instance.timeService.currentTime.observe(viewLifecycleOwner) {
            updateTimeViews(it)
        }
    }

    fun updateTimeViews(time: Long?) {
        binding.hour.text = CalendarFormatter.formatWeek(time)
        // A null or non-positive time leaves the year blank, so 0 gives an empty string, while the
        // other fields pass the raw value to CalendarFormatter unchanged.
        binding.year.text = if (time != null && time > 0) TimeUtils.millis2String(
            time,
            "yyyy年M月"
        ) else ""
        binding.day.text = CalendarFormatter.formatDay(time)
        binding.week.text = CalendarFormatter.formatLunar(time)
    }
}
