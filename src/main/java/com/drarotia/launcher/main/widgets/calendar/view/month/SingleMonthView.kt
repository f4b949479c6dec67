/*
 * Draws a month page whose only marked day is selectedDateItem, circled in a colour chosen by
 * clickableType. setSelectedDate stores the date, calls updateSelection and then invalidates.
 * onSelectionChanged nulls both selection fields when clearPreSelected is false.
 */
package com.drarotia.launcher.main.widgets.calendar.view.month

import android.content.Context
import android.graphics.Canvas
import calendar.cell.DateItem
import calendar.cell.ViewAttrs
import com.drarotia.launcher.main.widgets.calendar.base.BaseMonthView
import com.drarotia.launcher.main.widgets.calendar.bean.ClickableType
import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo
import java.util.Calendar

/**
 * Month page with one selected day, marked by a circle. When the selection moves to another page,
 * this page drops its own.
 */
open class SingleMonthView(context: Context, monthDate: Calendar, index: Int, viewAttrs: ViewAttrs) :
    BaseMonthView(context, monthDate, index, viewAttrs) {

    /** Sets the selected day without telling the listener. */
    @JvmName("applySelectedDate")
    fun setSelectedDate(date: DateInfo) {
        selectedDate = date
        // Runs before invalidate, so the redraw that follows sees whatever updateSelection sets.
        updateSelection()
        invalidate()
    }

    override fun drawDateItem(canvas: Canvas?, dateItem: DateItem): Boolean {
        // Any day other than selectedDateItem returns false and is not drawn here.
        if (dateItem != selectedDateItem) return false
        when (clickableType) {
            ClickableType.NORMAL -> selectedPaint.color = viewAttrs.selectedColor
            ClickableType.CLICKABLE -> setClickablePaintColor(dateItem.date)
            ClickableType.UN_CLICKABLE -> setUnClickablePaintColor(dateItem.date)
        }
        drawCircle(canvas, dateItem, selectedPaint)
        return true
    }

    override fun onSelectionChanged(clearPreSelected: Boolean, notifyDateInfo: DateInfo) {
        super.onSelectionChanged(clearPreSelected, notifyDateInfo)
        // The base handling runs first. Only when clearPreSelected is false are both fields
        // nulled, after which drawDateItem matches no day.
        if (!clearPreSelected) {
            selectedDate = null
            selectedDateItem = null
        }
    }
}
