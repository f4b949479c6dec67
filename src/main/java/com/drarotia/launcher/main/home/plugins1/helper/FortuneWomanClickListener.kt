/*
 * Chooses the female option in the fortune edit dialog. After ignoring rapid repeat taps, it
 * selects the woman icon and text, deselects the man ones, and sets the shared gender that the
 * save listener reads.
 */
package com.drarotia.launcher.main.home.plugins1.helper

import android.view.View
import dialog.FortuneEditDialogHelper
import click.ClickGuard

class FortuneWomanClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        FortuneEditDialogHelper.womanIcon?.isSelected = true
        FortuneEditDialogHelper.manIcon?.isSelected = false
        FortuneEditDialogHelper.womanText?.isSelected = true
        FortuneEditDialogHelper.manText?.isSelected = false
        FortuneEditDialogHelper.gender = "女"
    }
}
