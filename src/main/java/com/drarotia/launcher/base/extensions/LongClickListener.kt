package com.drarotia.launcher.base.extensions

import android.view.View
import click.ClickGuard

/**
 * 解决多次点击问题
 */
class LongClickListener(val listener: (v: View) -> Unit) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        // Returns true even when blocked, so the long press is still consumed.
        if (ClickGuard.isClickBlocked()) return true
        listener(v)
        return true
    }
}

/** Sets [listener] as this view's long click listener, behind ClickGuard. */
fun View.longClick(listener: (v: View) -> Unit) {
    setOnLongClickListener(LongClickListener(listener))
}
