package com.drarotia.launcher.main.appstore.port

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.tabs.TabLayout

class CommonTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    /**
     * Throws NullPointerException after selection if the tab or its view is null.
     */
    override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        super.selectTab(tab, updateIndicator)
        // The selected tab is expected to carry its view
        tab!!.view!!
    }
}
