package com.drarotia.launcher.main.widgets.calendar.view.month

import android.content.Context
import android.graphics.Canvas
import calendar.cell.DateItem
import calendar.cell.StyleAttrs
import com.drarotia.launcher.main.widgets.calendar.base.BaseMonthView
import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo
import java.util.Calendar

/**
 * Month page showing a date range: the first and last days as circles in their own colours and
 * the days between on a band. The range is set by the calendar (rangeStart, rangeEnd); either end
 * may be null.
 */
class RangeMonthView(context: Context, monthDate: Calendar, index: Int, private val styleAttrs: StyleAttrs) :
    BaseMonthView(context, monthDate, index, styleAttrs) {

    var rangeStart: DateInfo? = null
    var rangeEnd: DateInfo? = null

    override fun drawSelectedBackground(canvas: Canvas?) {
        selectedPaint.color = styleAttrs.rangeBgColor
        for (item in dateItems) {
            if (isInsideRange(item.date)) {
                val bounds = item.cellBounds
                val click = item.clickBounds
                canvas?.drawRect(bounds.left, click.top, bounds.right, click.bottom, selectedPaint)
            }
        }
    }

    override fun drawDateItem(canvas: Canvas?, dateItem: DateItem): Boolean {
        val color = when (dateItem.date) {
            rangeStart -> styleAttrs.rangeStartBgColor
            rangeEnd -> styleAttrs.rangeEndBgColor
            // A day inside the range sits on the band drawn by drawSelectedBackground.
            else -> return isInsideRange(dateItem.date)
        }
        selectedPaint.color = color
        drawCircle(canvas, dateItem, selectedPaint)
        return true
    }

    override fun selectedTextColor(dateItem: DateItem): Int = when (dateItem.date) {
        rangeStart -> styleAttrs.rangeStartTextColor
        rangeEnd -> styleAttrs.rangeEndTextColor
        else -> styleAttrs.rangeTextColor
    }

    private fun isInsideRange(date: DateInfo): Boolean {
        val start = rangeStart ?: return false
        val end = rangeEnd ?: return false
        return date.compare(start) > 0 && date.compare(end) < 0
    }

    /** The range is given by the calendar, so other pages' taps only redraw this one. */
    override fun onSelectionChanged(clearPreSelected: Boolean, notifyDateInfo: DateInfo) {
        invalidate()
    }
}
