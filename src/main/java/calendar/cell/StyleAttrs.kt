package calendar.cell

import android.graphics.Color

/**
 * ViewAttrs with the colours of a date range: its first day, its last day and the days between.
 */
class StyleAttrs : ViewAttrs() {
    var rangeBgColor: Int = Color.parseColor("#800078D7")
    var rangeTextColor: Int = Color.WHITE
    var rangeStartBgColor: Int = Color.parseColor("#0037A6")
    var rangeStartTextColor: Int = Color.WHITE
    var rangeEndBgColor: Int = Color.parseColor("#0037A6")
    var rangeEndTextColor: Int = Color.WHITE
}
