package callback

import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo

/**
 * Told when a day of a month page is selected. hasCallback is false when the selection was set
 * from code rather than by a tap; index is the pager position of the page.
 */
interface OnDateSelectedListener {
    fun onSelect(dateInfo: DateInfo, hasCallback: Boolean, index: Int)
}
