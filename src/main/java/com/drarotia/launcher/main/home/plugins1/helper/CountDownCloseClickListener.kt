/*
 * Handles a tap on the countdown edit dialog's close control. It ignores rapid repeat taps,
 * dismisses the shared dialog if it is showing and clears its reference, then calls the callback's
 * close().
 */
package com.drarotia.launcher.main.home.plugins1.helper

import android.view.View
import com.drarotia.launcher.main.home.plugins1.countdown.PluginCountDown3X1Fragment
import dialog.CountDownEditDialogHelper
import click.ClickGuard

class CountDownCloseClickListener(private val close: PluginCountDown3X1Fragment.EditCallback) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        val dialog = CountDownEditDialogHelper.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
            CountDownEditDialogHelper.dialog = null
        }
        close.close()
    }
}
