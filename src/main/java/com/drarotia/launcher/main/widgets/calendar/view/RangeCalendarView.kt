/*
 * Range calendar that keeps startDate and endDate itself and copies them into each RangeMonthView
 * page, both at creation and after every tap. Each tap runs the selection logic in
 * createMonthView, then the base onDateSelected, then the range listener only once both ends are
 * set, and finally updates the header if it implements IDateRange. parseAttributes fills a
 * StyleAttrs with the range colours that the month pages are cast to.
 */
package com.drarotia.launcher.main.widgets.calendar.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import com.drarotia.launcher.R
import com.drarotia.launcher.main.widgets.calendar.base.BaseCalendarView
import com.drarotia.launcher.main.widgets.calendar.base.BaseMonthView
import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo
import com.drarotia.launcher.main.widgets.calendar.view.month.RangeMonthView
import calendar.cell.StyleAttrs
import calendar.cell.ViewAttrs
import callback.OnDateSelectedListener
import listener.IDateRange
import helper.AttributeHelper
import java.util.Calendar

class RangeCalendarView : BaseCalendarView {

    /**
     * Both null means no selection, start with null end means one tap made, and both set means a
     * complete range.
     */
    private var startDate: DateInfo? = null
    private var endDate: DateInfo? = null
    private var onDateRangeSelectedListener: ((rangeCalendarView: BaseCalendarView, currentDate: DateInfo, startDate: DateInfo, endDate: DateInfo) -> Unit)? =
        null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    override fun createMonthView(index: Int, currentMonth: Calendar, viewAttrs: ViewAttrs): BaseMonthView {
        // The cast needs the view attributes to be the StyleAttrs built in parseAttributes;
        // seeding the bounds here makes pages created while paging show the current range.
        return RangeMonthView(context, currentMonth, index, viewAttrs as StyleAttrs).apply {
            rangeStart = startDate
            rangeEnd = endDate
            setOnDateSelectedListener(object : OnDateSelectedListener {
                override fun onSelect(dateInfo: DateInfo, hasCallback: Boolean, index: Int) {
                    if (startDate != null && endDate != null) {
                        // 如果开始时间和结束时间都已经被选择了，重新重置值
                        startDate = null
                        endDate = null
                    }
                    // The first tap fills start and the second fills end, so tapping the 10th and
                    // then the 5th leaves start on the 10th and end on the 5th before the ordering
                    // check.
                    if (startDate == null) {
                        startDate = dateInfo
                    } else if (endDate == null) {
                        endDate = dateInfo
                    }
                    // Swaps when start.compare(end) is positive, turning the 10th/5th example into
                    // 5th to 10th; if the second tap equals the first under ==, the selection is
                    // cleared instead.
                    if (startDate != null && endDate != null && startDate!!.compare(endDate!!) > 0) {
                        val temp = startDate
                        startDate = endDate
                        endDate = temp
                    } else if (startDate == endDate) {
                        startDate = null
                        endDate = null
                    }
                    rangeStart = startDate
                    rangeEnd = endDate
                    this@RangeCalendarView.onDateSelected(dateInfo, hasCallback, index)

                    // The range listener only ever receives complete ranges; a lone first tap
                    // reaches just the base class and the header.
                    if (startDate != null && endDate != null) {
                        onDateRangeSelectedListener?.invoke(
                            this@RangeCalendarView, dateInfo, startDate!!, endDate!!
                        )
                    }

                    val headerView = headerView
                    if (headerView is IDateRange) {
                        headerView.setDateRange(startDate, endDate)
                    }
                }
            })
        }
    }

    /**
     * Both parameters are unused; every attached child must be a RangeMonthView, and invalidate
     * makes each one redraw with the new bounds.
     */
    override fun refreshRange(index: Int, calendar: DateInfo) {
        // 更新已经在界面中的日期
        for (i in 0 until viewPager.childCount) {
            val month = viewPager.getChildAt(i) as RangeMonthView
            month.rangeStart = startDate
            month.rangeEnd = endDate
            month.invalidate()
        }
    }

    override fun parseAttributes(attrs: AttributeSet) {
        val styleAttrs = StyleAttrs()
        // Colours are read by raw index from the CalendarView styleable, falling back to the given
        // values when an attribute is absent.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)

        AttributeHelper.parseBaseAttrs(context, styleAttrs, typedArray)

        styleAttrs.rangeBgColor =
            typedArray.getColor(10, Color.parseColor("#800078D7"))
        styleAttrs.rangeTextColor =
            typedArray.getColor(11, Color.parseColor("#ffffff"))
        styleAttrs.rangeStartBgColor =
            typedArray.getColor(12, Color.parseColor("#0037A6"))
        styleAttrs.rangeStartTextColor =
            typedArray.getColor(13, Color.parseColor("#ffffff"))
        styleAttrs.rangeEndBgColor =
            typedArray.getColor(8, Color.parseColor("#0037A6"))
        styleAttrs.rangeEndTextColor =
            typedArray.getColor(9, Color.parseColor("#ffffff"))

        // Recycle only after every read; setViewAttrs then hands the filled StyleAttrs to the base
        // class.
        typedArray.recycle()
        setViewAttrs(styleAttrs)
    }

    fun setOnDateRangeSelectedListener(listener: (rangeCalendarView: BaseCalendarView, currentDate: DateInfo, startDate: DateInfo, endDate: DateInfo) -> Unit) {
        onDateRangeSelectedListener = listener
    }
}
