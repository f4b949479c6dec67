package com.drarotia.launcher.main.widgets.calendar.view.month

import android.content.Context
import android.graphics.Canvas
import calendar.cell.DateItem
import calendar.cell.ViewAttrs
import com.drarotia.launcher.main.widgets.calendar.base.BaseMonthView
import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo
import java.util.Calendar

/**
 * Month page on which any number of days can be selected: a tap on a day adds it, a tap on a
 * selected day removes it. Each selected day is marked by a circle.
 */
class MultiMonthView(context: Context, monthDate: Calendar, index: Int, viewAttrs: ViewAttrs) :
    BaseMonthView(context, monthDate, index, viewAttrs) {

    /** The selected days on this page. */
    val selectedDates = LinkedHashSet<DateInfo>()

    override fun selectDateItem(selectedDateItem: DateItem, animated: Boolean, animatedDelay: Int) {
        if (!selectedDates.remove(selectedDateItem.date)) {
            selectedDates.add(selectedDateItem.date)
        }
        super.selectDateItem(selectedDateItem, animated, animatedDelay)
    }

    override fun drawDateItem(canvas: Canvas?, dateItem: DateItem): Boolean {
        if (!selectedDates.contains(dateItem.date)) return false
        selectedPaint.color = viewAttrs.selectedColor
        drawCircle(canvas, dateItem, selectedPaint)
        return true
    }

    /** Other pages' selections do not touch this page's days. */
    override fun onSelectionChanged(clearPreSelected: Boolean, notifyDateInfo: DateInfo) {
        invalidate()
    }
}
