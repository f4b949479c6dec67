/*
 * Theme-two lock-screen layout that shows the hour and minute in separate views, plus one line
 * with month and day, the Chinese weekday name and the lunar date from the almanac. setupViews
 * inflates the views. If the base context is a LifecycleOwner, it also subscribes to the time and
 * calendar LiveData, so clock ticks rerun updateTime and calendar events rerun bindAlmanac.
 * bindAlmanac refreshes the clock as well. Without a LifecycleOwner the text changes only when
 * bindAlmanac is called from outside, such as from LockScreenWindow.show.
 */
package com.drarotia.launcher.main.lockscreen

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Wuxing
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.calendar.CalendarChineseEvent
import com.drarotia.launcherv4.R
import app.ui.observers.LiveDataObserver
import observers.SwitchObserver
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Theme2LockScreenLayout  (context: Context?) : BaseLockScreenLayout(context) {
    companion object {
        const val defaultIndex = 0
    }
    private lateinit var timeH: TextView
    private lateinit var timeM: TextView
    private lateinit var calenderDate: TextView

    override fun setupViews() {
        LogUtils.d("initView___")
        // Landscape sets orientation 0 and portrait sets 1.
        orientation = if (ScreenUtils.isLandscape()) 0 else 1
        setBackgroundResource(R.drawable.bg_theme2_lock_screen)
        val inflate = LayoutInflater.from(context).inflate(R.layout.theme2_layout_lock_screen, this)
        timeH = inflate.findViewById(R.id.time_h)!!
        timeM = inflate.findViewById(R.id.time_m)!!
        calenderDate = inflate.findViewById(R.id.calender_date)!!

        // context must be a ContextWrapper or this cast throws; the observers are registered only
        // when its base context is a LifecycleOwner.
        val obj = (context as ContextWrapper).baseContext
        if (obj is LifecycleOwner) {
            SystemService.instance.timeService.currentTime.observe(
                (context as ContextWrapper).baseContext as LifecycleOwner,
                SwitchObserver(13) {
                    // Time changes refresh the clock.
                    updateTime()
                }
            )
            SystemService.instance.calendarService.chineseEventLiveData.observe(
                (context as ContextWrapper).baseContext as LifecycleOwner,
                LiveDataObserver(13) { event ->
                    bindAlmanac((event as CalendarChineseEvent?)?.huangLi)
                }
            )

        }
    }


    override fun bindAlmanac(huangLi: Wuxing.HuangLi?) {
        // A null almanac leaves both the date line and the clock as they were.
        if (huangLi == null) return
        val huangLiContent = huangLi.yinli.toString()
        // Text after the year marker; a fixed offset is used when the marker is missing
        val nianIndex = huangLiContent.indexOfFirst { it == '年' }.takeIf { it != -1 }?.plus(1) ?: 6
        val huangLiStr = huangLiContent.drop(nianIndex)
        val dateStr = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("MM月dd日"))
        // Full weekday name in the Chinese locale; the field is left blank if formatting fails.
        val weekDayNameLocale = runCatching { SimpleDateFormat("EEEE", Locale.CHINA).format(Date(System.currentTimeMillis())) }.getOrElse { "" }

        calenderDate.text = "$dateStr $weekDayNameLocale  $huangLiStr"

        updateTime()

    }

    /**
     * Splits the "HH:mm" string at the colon, so "09:05" puts "09" in timeH and "05" in timeM.
     */
    fun updateTime() {
        // Also catches calls made before setupViews has set the lateinit views, which would
        // otherwise throw.
        runCatching {
            val timeStr = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))

            val split = timeStr.split(":")
            timeH.text = split[0]
            timeM.text = split[1]
        }

    }
}
