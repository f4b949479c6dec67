/*
 * Chooses the male option in the fortune edit dialog. After ignoring rapid repeat taps, it selects
 * the man icon and text, deselects the woman ones, and sets the shared gender that the save
 * listener reads.
 */
package com.drarotia.launcher.main.home.plugins1.helper

import android.view.View
import dialog.FortuneEditDialogHelper
import click.ClickGuard

class FortuneManClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        FortuneEditDialogHelper.manIcon?.isSelected = true
        FortuneEditDialogHelper.womanIcon?.isSelected = false
        FortuneEditDialogHelper.manText?.isSelected = true
        FortuneEditDialogHelper.womanText?.isSelected = false
        FortuneEditDialogHelper.gender = "男"
    }
}
