package com.drarotia.launcher.main.navigator

import android.view.View
import clickguard.ClickGuard

class EmptyItemClickListener : View.OnClickListener {
    
    override fun onClick(v: View) {
        // A fast repeat click returns before anything else runs.
        if (ClickGuard.isFastClick()) {
            return
        }
        // Empty items have no target, so an accepted click fails.
        throw NullPointerException()
    }
    
}
