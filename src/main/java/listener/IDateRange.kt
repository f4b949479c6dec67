package listener

import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo

/** A view that shows the range picked on a range calendar; either end may be null. */
interface IDateRange {
    fun setDateRange(start: DateInfo?, end: DateInfo?)
}
