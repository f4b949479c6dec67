package com.drarotia.launcher.main.widgets.calendar.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import calendar.cell.DateItem
import calendar.cell.ViewAttrs
import callback.OnDateSelectedListener
import com.drarotia.launcher.main.widgets.calendar.bean.ClickableType
import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo
import java.text.DateFormatSymbols
import java.util.Calendar
import kotlin.math.min

/**
 * One month page of a calendar: a week title row and up to six week rows of the month's days.
 * index is the page's pager position. A tap on a day selects it and tells the listener; how the
 * selection is drawn is left to the subclasses (drawSelectedBackground, drawDateItem).
 */
abstract class BaseMonthView(
    context: Context,
    val monthDate: Calendar,
    val index: Int,
    var viewAttrs: ViewAttrs
) : View(context) {

    companion object {
        private const val ROWS = 7

        /** Fills a circle centred on the item, as large as its click bounds allow. */
        fun drawCircle(canvas: Canvas?, dateItem: DateItem, paint: Paint) {
            val bounds = dateItem.clickBounds
            val radius = min(bounds.width(), bounds.height()) / 2f
            canvas?.drawCircle(dateItem.centerPoint.x, dateItem.centerPoint.y, radius, paint)
        }
    }

    /** Paint of the selection marks; subclasses set its colour before each mark. */
    val selectedPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    protected val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    /** The selected day, which need not be in this month. */
    var selectedDate: DateInfo? = null

    /** The item of selectedDate on this page, null when the day is not on it. */
    var selectedDateItem: DateItem? = null

    /** How marked days are coloured. */
    var clickableType: ClickableType = ClickableType.NORMAL

    /** Days before minDate or after maxDate cannot be tapped; null leaves that side open. */
    var minDate: DateInfo? = null
    var maxDate: DateInfo? = null

    /** The month's days, row by row; the key is the row (0 for the first week). */
    val weekMap = LinkedHashMap<Int, List<DateItem>>()

    protected val dateItems = ArrayList<DateItem>()

    private var onDateSelectedListener: OnDateSelectedListener? = null

    init {
        buildItems()
    }

    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        onDateSelectedListener = listener
    }

    /** Whether the date lies in this page's month. */
    fun isInMonth(date: DateInfo): Boolean =
        date.year == monthDate.get(Calendar.YEAR) && date.month == monthDate.get(Calendar.MONTH) + 1

    fun isDateClickable(date: DateInfo): Boolean {
        val min = minDate
        val max = maxDate
        return (min == null || date.compare(min) >= 0) && (max == null || date.compare(max) <= 0)
    }

    /** Colours the paint for a day in CLICKABLE mode: the selection colour, dimmed when the day cannot be tapped. */
    fun setClickablePaintColor(date: DateInfo) {
        selectedPaint.color = if (isDateClickable(date)) viewAttrs.selectedColor else viewAttrs.selectedDimColor
    }

    /** Colours the paint for a day in UN_CLICKABLE mode: always the dimmed selection colour. */
    fun setUnClickablePaintColor(date: DateInfo) {
        selectedPaint.color = viewAttrs.selectedDimColor
    }

    /** Drawn under the days, before any of them. */
    open fun drawSelectedBackground(canvas: Canvas?) {
    }

    /**
     * Draws the mark of one day, if it has one, and returns whether it did; the day number is then
     * drawn in the selected text colour.
     */
    abstract fun drawDateItem(canvas: Canvas?, dateItem: DateItem): Boolean

    /** Colour of the number of a day that carries a mark. */
    protected open fun selectedTextColor(dateItem: DateItem): Int = viewAttrs.thirdTextColor

    /** Finds the item of selectedDate on this page. */
    open fun updateSelection() {
        val date = selectedDate
        selectedDateItem = if (date == null) null else dateItems.firstOrNull { it.date == date }
    }

    /**
     * Makes the item the selection. animated delays the redraw by animatedDelay milliseconds.
     */
    open fun selectDateItem(selectedDateItem: DateItem, animated: Boolean, animatedDelay: Int) {
        this.selectedDate = selectedDateItem.date
        this.selectedDateItem = selectedDateItem
        if (animated) {
            postInvalidateDelayed(animatedDelay.toLong())
        } else {
            invalidate()
        }
    }

    /**
     * The calendar's selection moved to notifyDateInfo. true: this page keeps it, so the selection
     * becomes notifyDateInfo. false: the selection went to another page.
     */
    open fun onSelectionChanged(clearPreSelected: Boolean, notifyDateInfo: DateInfo) {
        if (clearPreSelected) {
            selectedDate = notifyDateInfo
            updateSelection()
        }
        invalidate()
    }

    private fun buildItems() {
        val year = monthDate.get(Calendar.YEAR)
        val month = monthDate.get(Calendar.MONTH)
        val first = Calendar.getInstance().apply {
            clear()
            set(year, month, 1)
        }
        val days = first.getActualMaximum(Calendar.DAY_OF_MONTH)
        val offset = (first.get(Calendar.DAY_OF_WEEK) - viewAttrs.firstDayOfWeek + 7) % 7
        var row = ArrayList<DateItem>()
        for (day in 1..days) {
            val item = DateItem(DateInfo(year, month + 1, day), PointF(), PointF(), RectF(), RectF())
            dateItems.add(item)
            row.add(item)
            if ((offset + day) % 7 == 0 || day == days) {
                weekMap[weekMap.size] = row
                row = ArrayList()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutItems(w, h)
    }

    private fun layoutItems(w: Int, h: Int) {
        val cellWidth = w / 7f
        val cellHeight = h / ROWS.toFloat()
        val offset = weekMap[0]?.let { 7 - it.size } ?: 0
        dateItems.forEachIndexed { i, item ->
            val position = offset + i
            val column = position % 7
            val row = position / 7 + 1
            val left = column * cellWidth
            val top = row * cellHeight
            item.cellBounds = RectF(left, top, left + cellWidth, top + cellHeight)
            val size = min(cellWidth, cellHeight)
            val cx = left + cellWidth / 2f
            val cy = top + cellHeight / 2f
            item.clickBounds = RectF(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f)
            item.centerPoint = PointF(cx, cy)
            item.drawPoint = PointF(cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        textPaint.typeface = viewAttrs.fontTypeface
        drawWeekTitle(canvas)
        drawSelectedBackground(canvas)
        textPaint.textSize = viewAttrs.textSize
        // drawPoint depends on the text size, which callers may have changed since the layout.
        val baseline = -(textPaint.descent() + textPaint.ascent()) / 2f
        for (item in dateItems) {
            val marked = drawDateItem(canvas, item)
            textPaint.color = when {
                marked -> selectedTextColor(item)
                !isDateClickable(item.date) -> viewAttrs.dimColor
                isWeekend(item.date) -> viewAttrs.secondTextColor
                else -> viewAttrs.textColor
            }
            canvas.drawText(item.date.day.toString(), item.centerPoint.x, item.centerPoint.y + baseline, textPaint)
        }
    }

    private fun drawWeekTitle(canvas: Canvas) {
        val labels = viewAttrs.weekTitleLabels ?: DateFormatSymbols.getInstance().shortWeekdays
            .copyOfRange(1, 8)
        textPaint.textSize = viewAttrs.weekTitleTextSize
        textPaint.color = viewAttrs.firstTextColor
        val cellWidth = width / 7f
        val cellHeight = height / ROWS.toFloat()
        val y = cellHeight / 2f - (textPaint.descent() + textPaint.ascent()) / 2f
        for (column in 0 until 7) {
            // labels are Sunday first; the row starts with firstDayOfWeek.
            val label = labels[(viewAttrs.firstDayOfWeek - 1 + column) % 7]
            canvas.drawText(label, column * cellWidth + cellWidth / 2f, y, textPaint)
        }
    }

    private fun isWeekend(date: DateInfo): Boolean {
        val dayOfWeek = date.toCalendar().get(Calendar.DAY_OF_WEEK)
        return dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_UP -> {
                val item = dateItems.firstOrNull { it.cellBounds.contains(event.x, event.y) }
                if (item != null && isDateClickable(item.date)) {
                    selectDateItem(item, false, 0)
                    onDateSelectedListener?.onSelect(item.date, true, index)
                    performClick()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean = super.performClick()
}
