package com.drarotia.launcher.main.home.plugins1.helper

import android.view.View
import dialog.FortuneDialogHelper
import util.ClickGuard

class FortuneWomanClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        // Icon and text of both options flip together, so only the woman option shows as selected.
        FortuneDialogHelper.womanIcon?.isSelected = true
        FortuneDialogHelper.manIcon?.isSelected = false
        FortuneDialogHelper.womanText?.isSelected = true
        FortuneDialogHelper.manText?.isSelected = false
        FortuneDialogHelper.gender = "女"
    }
}
