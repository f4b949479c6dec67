/*
 * Highlights the whole week that contains the selected day when that day's date type is CURRENT.
 * Selecting, refreshing or changing the selection all lead to updateWeekRange, which stores the
 * matching week list with its first and last items. drawSelectedBackground spans one rounded
 * rectangle from the first item's left-top to the last item's right-bottom, and drawDateItem draws
 * each day of that week as a circle.
 */
package com.drarotia.launcher.main.widgets.calendar.view.month

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF
import android.os.Build
import android.util.TypedValue
import calendar.cell.DateItem
import calendar.cell.ViewAttrs
import com.drarotia.launcher.main.widgets.calendar.base.BaseMonthView
import com.drarotia.launcher.main.widgets.calendar.bean.ClickableType
import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo
import java.util.Calendar

class WeekMonthView(context: Context, monthDate: Calendar, index: Int, viewAttrs: ViewAttrs) :
    SingleMonthView(context, monthDate, index, viewAttrs) {

    // 周选中半径
    private var selectRadius =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics)
    
    /**
     * Set only by updateWeekRange and cleared by onSelectionChanged; with endDateItem it bounds
     * the highlight.
     */
    var startDateItem: DateItem? = null
        private set
    var endDateItem: DateItem? = null
        private set
    private var weekDateItems: List<DateItem>? = null
    
    override fun drawSelectedBackground(canvas: Canvas?) {
        val selectedItem = selectedDateItem
        val curType = selectedItem?.date?.dateType

        val startDateItem = startDateItem
        val endDateItem = endDateItem

        if (curType == DateInfo.DateType.CURRENT && startDateItem != null && endDateItem != null) {
            selectedPaint.color = viewAttrs.selectedColor
            // The drawRoundRect overload with four float coordinates exists from API 21; older
            // devices get the same bounds wrapped in a RectF.
            if (Build.VERSION.SDK_INT >= 21) {
                canvas?.drawRoundRect(
                    startDateItem.clickBounds.left,
                    startDateItem.clickBounds.top,
                    endDateItem.clickBounds.right,
                    endDateItem.clickBounds.bottom,
                    selectRadius,
                    selectRadius,
                    selectedPaint
                )
            } else {
                val rectF = RectF(
                    startDateItem.clickBounds.left,
                    startDateItem.clickBounds.top,
                    endDateItem.clickBounds.right,
                    endDateItem.clickBounds.bottom
                )
                canvas?.drawRoundRect(rectF, selectRadius, selectRadius, selectedPaint)
            }
        }
    }

    override fun drawDateItem(canvas: Canvas?, dateItem: DateItem): Boolean {
        val selectedItem = selectedDateItem
        when (selectedItem?.date?.dateType) {
            DateInfo.DateType.CURRENT -> {
                // Returns true only for days of the selected week while the selection type is
                // CURRENT, telling the caller this method drew the item; an unmatched clickable
                // type keeps the paint's last color.
                if (weekDateItems?.contains(dateItem) == true) {
                    when (clickableType) {
                        ClickableType.NORMAL -> selectedPaint.color = viewAttrs.normalColor
                        ClickableType.CLICKABLE -> setClickablePaintColor(dateItem.date)
                        ClickableType.UN_CLICKABLE -> setUnClickablePaintColor(dateItem.date)
                        else -> {}
                    }
                    BaseMonthView.drawCircle(canvas, dateItem, selectedPaint)
                    return true
                }
            }
            else -> return false
        }
        return false
    }

    override fun updateSelection() {
        super.updateSelection()
        val selectedDateItem = selectedDateItem
        if (selectedDateItem != null) {
            updateWeekRange(selectedDateItem)
        }
    }

    /**
     * The range is set before the superclass call, so anything that call triggers already sees the
     * new week's bounds.
     */
    override fun selectDateItem(selectedDateItem: DateItem, animated: Boolean, animatedDelay: Int) {
        updateWeekRange(selectedDateItem)
        super.selectDateItem(selectedDateItem, animated, animatedDelay)
    }

    override fun onSelectionChanged(clearPreSelected: Boolean, notifyDateInfo: DateInfo) {
        super.onSelectionChanged(clearPreSelected, notifyDateInfo)
        // True recomputes the week from the current selection; false wipes the selection and all
        // week state, which stops both the background and the circles.
        if (clearPreSelected) {
            selectedDateItem?.let { updateWeekRange(it) }
        } else {
            selectedDate = null
            selectedDateItem = null
            startDateItem = null
            endDateItem = null
            weekDateItems = null
        }
    }

    fun updateWeekRange(dateItem: DateItem) {
        // dateItem must belong to a week in weekMap, since list[0] is read unconditionally; when
        // several weeks contain it, the first in iteration order wins.
        var list = weekMap.values.filter { it.contains(dateItem) }
        weekDateItems = list[0]
        // An empty week keeps the previous bounds; a seven-item week gives start index 0 and end
        // index 6.
        if (weekDateItems?.isNotEmpty() == true) {
            startDateItem = weekDateItems!![0]
            endDateItem = weekDateItems!![weekDateItems!!.size - 1]
        }
    }
}
