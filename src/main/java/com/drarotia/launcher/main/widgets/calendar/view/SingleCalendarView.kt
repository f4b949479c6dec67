/*
 * Single-date calendar whose SingleMonthView pages are each handed the base class's current
 * selectedDate at creation. Each tap goes first to the base onDateSelected and then to the
 * optional single-date listener. setSelectedDate moves the selection from code by going through
 * the base selectDate.
 */
package com.drarotia.launcher.main.widgets.calendar.view

import android.content.Context
import android.util.AttributeSet
import com.drarotia.launcher.main.widgets.calendar.base.BaseCalendarView
import com.drarotia.launcher.main.widgets.calendar.base.BaseMonthView
import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo
import com.drarotia.launcher.main.widgets.calendar.view.month.SingleMonthView
import calendar.cell.ViewAttrs
import callback.OnDateSelectedListener
import java.util.Calendar

class SingleCalendarView : BaseCalendarView {

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    /**
     * Nullable, so taps made before it is set reach only the base class.
     */
    private var onSingleDateSelectedListener: ((view: SingleCalendarView, currentDate: DateInfo) -> Unit)? =
        null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun createMonthView(index: Int, currentMonth: Calendar, viewAttrs: ViewAttrs): BaseMonthView {
        val calendarItem = SingleMonthView(context, currentMonth, index, viewAttrs)
        // Converts the base Calendar into a DateInfo; Calendar.MONTH is zero-based, so March,
        // stored as 2, becomes month 3.
        val selectedDate  = DateInfo(0).apply {
            val calendar = this@SingleCalendarView.selectedDate
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }
        calendarItem.setSelectedDate(selectedDate)
        calendarItem.setOnDateSelectedListener(object : OnDateSelectedListener {
            override fun onSelect(dateInfo: DateInfo, hasCallback: Boolean, index: Int) {
                this@SingleCalendarView.onDateSelected(dateInfo, hasCallback, index)
                onSingleDateSelectedListener?.invoke(this@SingleCalendarView, dateInfo)
            }
        })
        return calendarItem
    }

    fun setSelectedDate(selectedDate: DateInfo) {
        // Converts the date to epoch milliseconds through toCalendar before delegating to the base
        // selectDate.
        selectDate(0, selectedDate.toCalendar().timeInMillis, 3)
    }

    fun setOnSingleDateSelectedListener(listener: (view: SingleCalendarView, currentDate: DateInfo) -> Unit) {
        onSingleDateSelectedListener = listener
    }
}
