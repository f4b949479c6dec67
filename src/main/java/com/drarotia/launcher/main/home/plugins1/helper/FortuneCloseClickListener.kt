/*
 * Handles a tap on the fortune edit dialog's close control. It ignores rapid repeat taps,
 * dismisses the shared dialog if it is showing and clears its reference, then calls the callback's
 * close().
 */
package com.drarotia.launcher.main.home.plugins1.helper

import android.view.View
import com.drarotia.launcher.main.home.plugins1.fortune.PluginFortune4x2Fragment
import dialog.FortuneEditDialogHelper
import click.ClickGuard

class FortuneCloseClickListener(private val close: PluginFortune4x2Fragment.FortuneEditCallback) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        val dialog = FortuneEditDialogHelper.dialog
        if (dialog != null && dialog.isShowing) {
            dialog.dismiss()
            FortuneEditDialogHelper.dialog = null
        }
        close.close()
    }
}
