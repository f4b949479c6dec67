package calendar.cell

import android.graphics.Color
import android.graphics.Typeface

/**
 * Colours, sizes and labels a calendar draws its month pages with. Read from the CalendarView
 * styleable by AttributeHelper.parseBaseAttrs; callers may change them afterwards (typeface, text
 * colours for dark mode) and the pages pick them up on their next draw.
 */
open class ViewAttrs {

    /** Text size of the day numbers, in pixels. */
    var textSize: Float = 36f

    /** Text size of the week title row, in pixels. */
    var weekTitleTextSize: Float = 30f

    /** Colour of an ordinary day number. */
    var textColor: Int = Color.parseColor("#333333")

    /** Colour of the week title row (the first row of a page). */
    var firstTextColor: Int = Color.parseColor("#333333")

    /** Colour of the day numbers falling on a weekend. */
    var secondTextColor: Int = Color.parseColor("#333333")

    /** Colour of the selected day's number. */
    var thirdTextColor: Int = Color.WHITE

    /** Colour of a day that may not be tapped. */
    var dimColor: Int = Color.parseColor("#999999")

    /** Fill of the selection mark. */
    var selectedColor: Int = Color.parseColor("#0078D7")

    /** Fill of a marked day drawn in the plain (NORMAL) style, e.g. the days of a selected week. */
    var normalColor: Int = Color.parseColor("#0037A6")

    /** Fill of the selection mark on a day that may not be tapped. */
    var selectedDimColor: Int = Color.parseColor("#800078D7")

    /** java.util.Calendar day constant the rows start with. */
    var firstDayOfWeek: Int = java.util.Calendar.SUNDAY

    /** Seven labels, Sunday first; null uses the locale's short weekday names. */
    var weekTitleLabels: Array<String>? = null

    /** Layout shown above the month pages, 0 for none. */
    var headerLayoutId: Int = 0

    /** Font of the day numbers and week titles; null is the default font. */
    var fontTypeface: Typeface? = null

    /** The same font as fontTypeface. */
    var typeface: Typeface?
        get() = fontTypeface
        set(value) {
            fontTypeface = value
        }
}
