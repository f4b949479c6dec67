package com.drarotia.launcher.main.widgets.calendar.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.drarotia.launcherv4.R

/**
 * Header shown above a calendar's month pages. Its content is inflated from getLayoutId(), then
 * findViews() looks up the views a subclass needs.
 */
open class DefaultHeaderView(context: Context) : FrameLayout(context) {

    init {
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        findViews()
    }

    open fun getLayoutId(): Int = R.layout.default_header_view

    /** Looks up the child views after the layout is inflated. */
    open fun findViews() {
    }
}
