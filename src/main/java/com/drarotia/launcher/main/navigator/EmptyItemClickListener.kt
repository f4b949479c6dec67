package com.drarotia.launcher.main.navigator

import android.view.View
import click.ClickGuard

/**
 * 空位置点击监听
 */
class EmptyItemClickListener : View.OnClickListener {
    
    override fun onClick(v: View) {
        // A fast repeat click returns before anything else runs.
        if (ClickGuard.isFastClick()) {
            return
        }
        // Empty items have no target, so an accepted click fails; empty slots are never added to
        // this bar.
        throw NullPointerException()
    }
    
}
