package com.drarotia.launcher.main.widgets.calendar.bean

import java.util.Calendar

/**
 * One day of the calendar. month is one-based (March is 3). Two DateInfo are equal when year,
 * month and day match; dateType tells whether the day belongs to the month page it is shown on.
 */
data class DateInfo(var year: Int, var month: Int = 1, var day: Int = 1) {

    var dateType: DateType = DateType.CURRENT

    enum class DateType {
        CURRENT
    }

    /** The day at midnight, local time. */
    fun toCalendar(): Calendar = Calendar.getInstance().apply {
        clear()
        set(year, month - 1, day)
    }

    /** Negative when this day is before other, 0 on the same day, positive after it. */
    fun compare(other: DateInfo): Int {
        if (year != other.year) return year.compareTo(other.year)
        if (month != other.month) return month.compareTo(other.month)
        return day.compareTo(other.day)
    }

    /** The day as yyyy-MM-dd. */
    fun format(): String = String.format("%04d-%02d-%02d", year, month, day)
}
