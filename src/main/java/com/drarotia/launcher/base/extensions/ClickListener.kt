package com.drarotia.launcher.base.extensions

import android.view.View
import click.ClickGuard

/**
 * 解决多次点击问题
 */
class ClickListener(val listener: (v: View) -> Unit) : View.OnClickListener {

    /**
     * Clicks are dropped, not queued, while ClickGuard reports a block.
     */
    override fun onClick(v: View) {
        if (ClickGuard.isClickBlocked()) return
        listener(v)
    }
}

/** Sets [listener] as this view's click listener, behind ClickGuard. */
fun View.click(listener: (v: View) -> Unit) {
    setOnClickListener(ClickListener(listener))
}
