/*
 * Fragment that fills the theme 2 home calendar plugin with the day, a month-day plus weekday
 * line, the lunar date and a calendar view. initViews renders the latest system time once, then
 * keeps it current through the time LiveData. It refreshes the calendar service and rewrites the
 * lunar label on each event. Wallpaper dark-mode and loop-state updates recolour the calendar, and
 * a Theme2Bean skin sets one typeface on all four views.
 */
package com.drarotia.launcher.main.home.plugin

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2PluginCalendarBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import app.util.ui.getColor
import app.launch.CalendarFormatter

/**
 * 主题2日期插件
 */
class HomeTheme2PluginCalendarFragment : BaseFragment() {

    /**
     * Lazily inflated once, so the root returned by onCreateView and every later binding access
     * refer to the same views.
     */
    private val binding by lazy {
        LayoutFragmentHomeTheme2PluginCalendarBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_theme2_plugin_calendar
    }

    override fun initViews() {
        //系统时间
        SystemService.instance.timeService.currentTime.value?.let {
            updateDateTime(it)
        }
        SystemService.instance.timeService.currentTime.observe(
            viewLifecycleOwner,
            Observer { value ->
                updateDateTime(value)
            })
        //农历
        SystemService.instance.calendarService.apply {
            // Refresh is requested before the lunar observer is attached.
            refresh()
            chineseEventLiveData.observe(viewLifecycleOwner, Observer {
                val huangLi = it?.huangLi
                val yiji = huangLi?.yinli
                // A null or empty lunar text leaves the previous label unchanged.
                if (!yiji.isNullOrEmpty()) {
                    // The text after the first 年 is kept behind the lunar prefix, e.g. "甲辰年三月初五"
                    // has 年 at index 2, so substring(3) gives "三月初五".
                    var year = huangLi?.yinli.toString()

                    val index = year.indexOf("年")
                    if (index != -1) {
                        year =
                            "${context?.getString(R.string.str_lunar_calendar)}${
                                year.substring(
                                    index + 1
                                )
                            }"
                    } else {
                        // Without 年 the first six characters are dropped; a text of six characters
                        // or fewer leaves only the prefix.
                        year =
                            "${context?.getString(R.string.str_lunar_calendar)}${
                                year.drop(
                                    6
                                )
                            }"
                    }

                    binding.nongli.text = year
                }
            })
        }

        //配置日历
        WallpaperService.instance.currentWallpaperAlias.observe(
            viewLifecycleOwner,
            Observer { value ->
                applyDarkMode(value.item.darkMode)
            })
        // Both this observer and the wallpaper alias observer call applyDarkMode, so whichever
        // emits last sets the colours.
        WallpaperService.instance.loopStateLiveData.observe(
            viewLifecycleOwner, Observer { boolean ->
                applyDarkMode(boolean)
            }
        )

        //皮肤字体
        SkinService.instance.apply {
            val currentThemeBean = currentThemeBean
            if (currentThemeBean is Theme2Bean) {
                // The typeface comes from the landscape or portrait bean depending on the
                // orientation at this moment, and a null is assigned as is.
                val typeface =
                    if (ScreenUtils.isLandscape()) currentThemeBean.landBean?.fontTypeface else currentThemeBean.portBean?.fontTypeface
                binding.apply {
                    day.typeface = typeface
                    week.typeface = typeface
                    nongli.typeface = typeface
                    calendarView.viewAttrs.fontTypeface = typeface
                }
            }
        }
    }

    /**
     * true picks the Gray05 palette and false the Dark01 palette; in both, textColor uses the 60
     * variant and the other three colours share the full one.
     */
    private fun applyDarkMode(boolean: Boolean) {
        if (boolean) {
            binding.calendarView.viewAttrs.apply {
                textColor = getColor(R.color.Gray05_60, requireContext())
                firstTextColor = getColor(R.color.Gray05, requireContext())
                secondTextColor = getColor(R.color.Gray05, requireContext())
                thirdTextColor = getColor(R.color.Gray05, requireContext())
            }
        } else {
            binding.calendarView.viewAttrs.apply {
                textColor = getColor(R.color.Dark01_60, requireContext())
                firstTextColor = getColor(R.color.Dark01, requireContext())
                secondTextColor = getColor(R.color.Dark01, requireContext())
                thirdTextColor = getColor(R.color.Dark01, requireContext())
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDateTime(data: Long?) {
        binding.day.text = CalendarFormatter.formatDay(data)
        // A null or non-positive time gives an empty MM月dd日 part, so the line starts with a space
        // before the weekday.
        binding.week.text =
            "${
                if (data != null && data > 0L) TimeUtils.millis2String(
                    data, "MM月dd日"
                ) else ""
            } ${CalendarFormatter.formatWeek(data)}"
    }

}
