package com.drarotia.launcher.main.widgets.calendar.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import calendar.cell.ViewAttrs
import callback.OnDateSelectedListener
import com.drarotia.launcher.R
import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo
import helper.AttributeHelper
import java.util.Calendar

/**
 * A calendar: an optional header above a pager of month pages, one page per month. The page at
 * CENTER_INDEX shows the month the view was created in; the subclasses build the pages
 * (createMonthView) and decide how a selection is kept.
 */
abstract class BaseCalendarView : LinearLayout {

    companion object {
        /** Number of month pages; the current month is in the middle. */
        private const val PAGE_COUNT = 2400
        private const val CENTER_INDEX = PAGE_COUNT / 2
    }

    /** The attributes the pages are drawn with. */
    var viewAttrs: ViewAttrs = ViewAttrs()
        private set

    /** The view above the pager; null for none. */
    var headerView: View? = null
        set(value) {
            field?.let { removeView(it) }
            field = value
            if (value != null) addView(value, 0)
        }

    val viewPager: ViewPager = ViewPager(context)

    /** The selected day, at midnight. */
    var selectedDate: Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /** Told of every tap that selects a day (hasCallback true). */
    var onDateSelectedListener: OnDateSelectedListener? = null

    /** The first day of the month shown on CENTER_INDEX. */
    private val centerMonth: Calendar = Calendar.getInstance().apply {
        val year = get(Calendar.YEAR)
        val month = get(Calendar.MONTH)
        clear()
        set(year, month, 1)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        orientation = VERTICAL
        parseAttributes(attrs)
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        if (viewAttrs.headerLayoutId != 0) {
            headerView = LayoutInflater.from(context).inflate(viewAttrs.headerLayoutId, this, false)
        }
        viewPager.adapter = MonthAdapter()
        viewPager.currentItem = CENTER_INDEX
    }

    /** Builds the page of one month; index is its pager position. */
    abstract fun createMonthView(index: Int, currentMonth: Calendar, viewAttrs: ViewAttrs): BaseMonthView

    /** Reads the CalendarView attributes into the view's ViewAttrs. */
    open fun parseAttributes(attrs: AttributeSet) {
        val viewAttrs = ViewAttrs()
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
        AttributeHelper.parseBaseAttrs(context, viewAttrs, typedArray)
        typedArray.recycle()
        setViewAttrs(viewAttrs)
    }

    /** Replaces the attributes of the view and of the pages already built. */
    fun setViewAttrs(viewAttrs: ViewAttrs) {
        this.viewAttrs = viewAttrs
        for (i in 0 until viewPager.childCount) {
            val month = viewPager.getChildAt(i) as? BaseMonthView ?: continue
            month.viewAttrs = viewAttrs
            month.invalidate()
        }
    }

    /**
     * A page's selection changed to dateInfo (index is that page). Keeps it as the view's selected
     * date, updates the other pages and, for a tap (hasCallback), tells onDateSelectedListener.
     */
    open fun onDateSelected(dateInfo: DateInfo, hasCallback: Boolean, index: Int) {
        selectedDate = dateInfo.toCalendar()
        refreshRange(index, dateInfo)
        if (hasCallback) {
            onDateSelectedListener?.onSelect(dateInfo, hasCallback, index)
        }
    }

    /**
     * Tells the built pages that the selection is now calendar: the page of its month keeps it,
     * the others drop theirs.
     */
    open fun refreshRange(index: Int, calendar: DateInfo) {
        for (i in 0 until viewPager.childCount) {
            val month = viewPager.getChildAt(i) as? BaseMonthView ?: continue
            month.onSelectionChanged(month.isInMonth(calendar), calendar)
        }
    }

    /**
     * Selects the day of timeInMillis from code: shows its month and marks it there, redrawing after
     * animatedDelay milliseconds. Listeners are not told; index is passed on to refreshRange.
     */
    fun selectDate(index: Int, timeInMillis: Long, animatedDelay: Int) {
        val calendar = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
        val dateInfo = DateInfo(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)
        )
        selectedDate = dateInfo.toCalendar()
        viewPager.currentItem = pageOf(dateInfo)
        refreshRange(index, dateInfo)
        for (i in 0 until viewPager.childCount) {
            val month = viewPager.getChildAt(i) as? BaseMonthView ?: continue
            val item = month.selectedDateItem
            if (item != null && item.date == dateInfo) {
                month.selectDateItem(item, animatedDelay > 0, animatedDelay)
            }
        }
    }

    /** The pager position of the month holding dateInfo. */
    fun pageOf(dateInfo: DateInfo): Int {
        val months = (dateInfo.year - centerMonth.get(Calendar.YEAR)) * 12 +
                (dateInfo.month - 1 - centerMonth.get(Calendar.MONTH))
        return (CENTER_INDEX + months).coerceIn(0, PAGE_COUNT - 1)
    }

    private fun monthOf(position: Int): Calendar = (centerMonth.clone() as Calendar).apply {
        add(Calendar.MONTH, position - CENTER_INDEX)
    }

    private inner class MonthAdapter : PagerAdapter() {

        override fun getCount(): Int = PAGE_COUNT

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val month = createMonthView(position, monthOf(position), viewAttrs)
            container.addView(month)
            return month
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }
    }
}
