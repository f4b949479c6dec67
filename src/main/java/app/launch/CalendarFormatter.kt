package app.launch

import android.icu.text.DateFormat
import android.icu.util.ChineseCalendar
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date texts for the calendar plugins and date pickers. A null or non-positive time gives "".
 */
object CalendarFormatter {

    private fun pattern(time: Long?, pattern: String): String =
        if (time != null && time > 0L) SimpleDateFormat(pattern, Locale.CHINA).format(Date(time)) else ""

    /** Full date, e.g. "2024-01-31". */
    @JvmStatic
    fun format(time: Long?): String = pattern(time, "yyyy-MM-dd")

    /** Day of the month, e.g. "31". */
    @JvmStatic
    fun formatDay(time: Long?): String = pattern(time, "dd")

    /** Weekday, e.g. "星期三". */
    @JvmStatic
    fun formatWeek(time: Long?): String = pattern(time, "EEEE")

    /** Month and day, e.g. "01月31日". */
    @JvmStatic
    fun formatDate(time: Long?): String = pattern(time, "MM月dd日")

    /** Year and month, e.g. "2024年1月". */
    @JvmStatic
    fun formatYearMonth(time: Long?): String = pattern(time, "yyyy年M月")

    /** Hours and minutes, e.g. "08:05". */
    @JvmStatic
    fun formatTime(time: Long?): String = pattern(time, "HH:mm")

    /** Chinese lunar month and day, e.g. "腊月廿一". */
    @JvmStatic
    fun formatLunar(time: Long?): String {
        if (time == null || time <= 0L) return ""
        val calendar = ChineseCalendar(Date(time))
        return DateFormat.getInstanceForSkeleton(calendar, "MMMMd", Locale.CHINA).format(Date(time))
    }
}
