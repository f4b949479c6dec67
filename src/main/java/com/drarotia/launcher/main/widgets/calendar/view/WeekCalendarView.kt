/*
 * Calendar whose WeekMonthView pages each start with the base class's selectedDate and report taps
 * as a range: the listener receives the tapped date plus the dates held by startDateItem and
 * endDateItem. Unlike the single and multi views, the outer listener runs before the base
 * onDateSelected, so it sees those items as they stand before the base handles the tap.
 */
package com.drarotia.launcher.main.widgets.calendar.view

import android.content.Context
import android.util.AttributeSet
import com.drarotia.launcher.main.widgets.calendar.base.BaseCalendarView
import com.drarotia.launcher.main.widgets.calendar.base.BaseMonthView
import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo
import com.drarotia.launcher.main.widgets.calendar.view.month.WeekMonthView
import calendar.cell.ViewAttrs
import callback.OnDateSelectedListener
import java.util.Calendar

class WeekCalendarView : BaseCalendarView {

    private var onDateRangeSelectedListener: ((weekCalendarView: BaseCalendarView, currentDate: DateInfo, startDate: DateInfo, endDate: DateInfo) -> Unit)? =
        null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun createMonthView(index: Int, currentMonth: Calendar, viewAttrs: ViewAttrs): BaseMonthView {
        return WeekMonthView(context, currentMonth, index, viewAttrs).apply {
            // Same conversion as in the single-date view: Calendar.MONTH is zero-based, so
            // December, stored as 11, becomes month 12.
            val selectedDate = DateInfo(0).apply {
                val calendar = this@WeekCalendarView.selectedDate
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH) + 1
                day = calendar.get(Calendar.DAY_OF_MONTH)
            }

            setSelectedDate(selectedDate)
            setOnDateSelectedListener(object : OnDateSelectedListener {
                override fun onSelect(dateInfo: DateInfo, hasCallback: Boolean, index: Int) {
                    // The bounds are read at tap time, so the listener gets whatever startDateItem
                    // and endDateItem hold when the tap arrives.
                    onDateRangeSelectedListener?.invoke(
                        this@WeekCalendarView, dateInfo, startDateItem?.date!!, endDateItem?.date!!
                    )
                    this@WeekCalendarView.onDateSelected(dateInfo, hasCallback, index)
                }
            })
        }
    }

    fun setSelectedDate(selectedDate: DateInfo) {
        // Converts the date to epoch milliseconds through toCalendar and delegates to the base
        // selectDate.
        selectDate(0, selectedDate.toCalendar().timeInMillis, 3)
    }

    fun setOnDateRangeSelectedListener(listener: (weekCalendarView: BaseCalendarView, currentDate: DateInfo, startDate: DateInfo, endDate: DateInfo) -> Unit) {
        onDateRangeSelectedListener = listener
    }
}
