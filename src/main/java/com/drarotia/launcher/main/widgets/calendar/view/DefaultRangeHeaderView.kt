/*
 * Shows a date-range label in a header built on DefaultHeaderView; a range calendar pushes its
 * current bounds in through IDateRange.setDateRange once findViews has bound the label.
 */
package com.drarotia.launcher.main.widgets.calendar.view

import android.content.Context
import android.widget.TextView
import com.drarotia.launcher.main.widgets.calendar.bean.DateInfo
import com.drarotia.launcherv4.R
import listener.IDateRange

class DefaultRangeHeaderView : DefaultHeaderView, IDateRange {

    private lateinit var dateRangeLabel: TextView

    constructor(context: Context) : super(context)

    override fun getLayoutId(): Int = R.layout.default_range_header_view

    override fun findViews() {
        super.findViews()
        // Base views are bound first; the !! makes inflation fail at once if the layout lacks this
        // id.
        dateRangeLabel = findViewById(R.id.date_range_label)!!
    }

    /**
     * Both null clears the label, both set gives "start -- end", and start alone shows just that
     * date, as after the first tap of a range.
     */
    override fun setDateRange(start: DateInfo?, end: DateInfo?) {
        if (start == null && end == null) {
            dateRangeLabel.text = ""
        } else if (start != null && end != null) {
            dateRangeLabel.text = "${start.format()} -- ${end.format()}"
        } else if (start != null) {
            dateRangeLabel.text = start.format()
        }
    }
}
