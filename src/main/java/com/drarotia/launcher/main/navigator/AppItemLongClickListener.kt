/*
 * Opens the custom-app edit screen on a long press of an app icon, and consumes the press even
 * when ClickGuard drops it.
 */
package com.drarotia.launcher.main.navigator

import android.view.View
import click.ClickGuard

class AppItemLongClickListener(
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
