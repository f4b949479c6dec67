/*
 * Chooses the male option in the fortune edit dialog the same way. It ignores rapid repeat taps,
 * selects the man icon and text, deselects the woman ones, and sets the shared gender read on
 * save.
 */
package com.drarotia.launcher.main.home.plugins1.helper

import android.view.View
import dialog.FortuneEditDialogHelper
import click.ClickGuard

class FortuneManClickListenerAlt : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        FortuneEditDialogHelper.manIcon?.isSelected = true
        FortuneEditDialogHelper.womanIcon?.isSelected = false
        FortuneEditDialogHelper.manText?.isSelected = true
        FortuneEditDialogHelper.womanText?.isSelected = false
        FortuneEditDialogHelper.gender = "男"
    }
}
