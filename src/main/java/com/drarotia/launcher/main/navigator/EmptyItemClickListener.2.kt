package com.drarotia.launcher.main.navigator

import android.view.View
import guard.ClickGuard

/**
 * 空位置点击监听
 */
class EmptyItemClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Fast repeat clicks return before reaching the throw below.
        if (ClickGuard.isFastClick()) {
            return
        }
        // empty slots are never added to this bar
        throw NullPointerException()
    }
}
