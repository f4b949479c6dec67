/*
 * Fills a lock-screen view with the clock, the date and a lunar-date line. setupViews inflates the
 * layout into this view. Only when the wrapped base context is a LifecycleOwner does it observe
 * two LiveData sources bound to that owner: time ticks refresh the HH:mm clock, and calendar
 * events go to bindAlmanac, which writes the lunar, date and time views together. Otherwise no
 * observers are registered.
 */
package com.drarotia.launcher.main.lockscreen

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Wuxing
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.calendar.CalendarChineseEvent
import com.drarotia.launcherv4.R

class LockScreenLayout(context: Context) : BaseLockScreenLayout(context) {
    var timeView: TextView? = null
    var dateView: TextView? = null
    var lunarView: TextView? = null
    override fun setupViews() {
        // Inflating with a parent attaches the layout to that parent and returns it, so rootView
        // is this view itself.
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_lock_screen, this) as LockScreenLayout
        timeView = rootView.findViewById(R.id.tvTime)
        dateView = rootView.findViewById(R.id.tvDate)
        lunarView = rootView.findViewById(R.id.tvLunar)
        if ((context as ContextWrapper).baseContext is LifecycleOwner) {
            // The tick value is ignored, and each update formats the current system time instead.
            SystemService.instance.timeService.currentTime.observe(
                (context as ContextWrapper).baseContext as LifecycleOwner,
                Observer { _: Long? ->
                    timeView?.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
                })
            SystemService.instance.calendarService.chineseEventLiveData.observe(
                (context as ContextWrapper).baseContext as LifecycleOwner,
                Observer { event: CalendarChineseEvent? ->
                    bindAlmanac(event?.huangLi)
                })
        }
    }

    /**
     * Shows the lunar date (the part after the year) together with the current date and time.
     */
    override fun bindAlmanac(huangLi: Wuxing.HuangLi?) {
        // A null almanac, including an event that carries none, leaves all three views unchanged.
        huangLi ?: return
        val infoYL = huangLi.yinli.toString()
        var text = context.getString(R.string.str_lunar_calendar)
        // Only the text after the first "年" is kept. Without it, the first six characters are
        // dropped, and a string shorter than six leaves only the prefix.
        val index = infoYL.indexOf("年")
        text += if (index != -1) {
            infoYL.substring(index + 1)
        } else {
            infoYL.drop(6)
        }
        lunarView?.text = text
        dateView?.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy.MM.dd"))
        timeView?.text = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
    }
}
