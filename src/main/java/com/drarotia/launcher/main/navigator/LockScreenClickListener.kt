/*
 * Posts the bus event key_ai_open_lock_screen when the lock-screen button is clicked, unless
 * ClickGuard flags a fast click.
 */
package com.drarotia.launcher.main.navigator

import android.view.View
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils

class LockScreenClickListener : View.OnClickListener {
    
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        BusUtils.post("key_ai_open_lock_screen")
    }
    
}
