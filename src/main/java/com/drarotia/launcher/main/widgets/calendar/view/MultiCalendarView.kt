/*
 * Calendar that builds MultiMonthView pages and reports each tap twice: first to the base class
 * through onDateSelected, then to an optional listener along with the tapped date and whatever
 * getSelectedDateList returns. The listener field is read on every tap, so it can be set or
 * replaced after the pages exist.
 */
package com.drarotia.launcher.main.widgets.calendar.view

import android.content.Context
import android.util.AttributeSet
import callback.OnDateSelectedListener
import calendar.cell.ViewAttrs
import com.drarotia.launcher.main.widgets.calendar.base.BaseCalendarView
import com.drarotia.launcher.main.widgets.calendar.base.BaseMonthView
import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo
import com.drarotia.launcher.main.widgets.calendar.view.month.MultiMonthView
import java.util.Calendar

class MultiCalendarView : BaseCalendarView {

    /**
     * Nullable, so taps made before a listener is set are handled only by the base class.
     */
    private var onMultiDateSelectedListener: ((view: MultiCalendarView, changed: DateInfo, list: List<DateInfo>?) -> Unit)? =
        null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Each page gets its own anonymous listener; the base call comes first, so the base handling
     * runs before the outer listener sees the tap.
     */
    override fun createMonthView(index: Int, currentMonth: Calendar, viewAttrs: ViewAttrs): BaseMonthView {
        return MultiMonthView(context, currentMonth, index, viewAttrs).apply {
            setOnDateSelectedListener(object : OnDateSelectedListener {
                override fun onSelect(dateInfo: DateInfo, hasCallback: Boolean, index: Int) {
                    this@MultiCalendarView.onDateSelected(dateInfo, hasCallback, index)
                    onMultiDateSelectedListener?.invoke(
                        this@MultiCalendarView, dateInfo,
                        this@MultiCalendarView.getSelectedDateList()
                    )
                }
            })
        }
    }

    fun getSelectedDateList(): List<DateInfo>? {
        return null
    }

    fun setSelectedDateList(value: List<DateInfo>) {
        throw NullPointerException()
    }

    fun setOnMultiDateSelectedListener(listener: (view: MultiCalendarView, changed: DateInfo, list: List<DateInfo>?) -> Unit) {
        onMultiDateSelectedListener = listener
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
