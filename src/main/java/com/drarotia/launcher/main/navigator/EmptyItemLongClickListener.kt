package com.drarotia.launcher.main.navigator

import android.view.View
import click.ClickGuard

/**
 * 空位长按监听
 */
class EmptyItemLongClickListener : View.OnLongClickListener {
    
    override fun onLongClick(v: View): Boolean {
        // A fast repeat long press still returns true, so it is reported as handled.
        if (ClickGuard.isFastClick()) {
            return true
        }
        // Empty items have no target, so an accepted long click fails; empty slots are never added
        // to this bar.
        throw NullPointerException()
    }
    
}
