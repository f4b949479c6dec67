/*
 * Opens the custom-app edit screen when the middle area of the bar is long-pressed; returning true
 * consumes the press even when ClickGuard drops it.
 */
package com.drarotia.launcher.main.navigator

import android.view.View
import click.ClickGuard

class MiddleLayoutLongClickListener(
    private val fragment: NavigatorBarTheme3Fragment
) : View.OnLongClickListener {
    
    override fun onLongClick(v: View): Boolean {
        if (ClickGuard.isFastClick()) {
            return true
        }
        fragment.openAppCustomEdit()
        return true
    }
    
}
