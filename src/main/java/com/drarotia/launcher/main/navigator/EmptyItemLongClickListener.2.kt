package com.drarotia.launcher.main.navigator

import android.view.View
import guard.ClickGuard

/**
 * 空位长按监听
 */
class EmptyItemLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        // Fast repeats are consumed by returning true, without reaching the throw below.
        if (ClickGuard.isFastClick()) {
            return true
        }
        // empty slots are never added to this bar
        throw NullPointerException()
    }

}
