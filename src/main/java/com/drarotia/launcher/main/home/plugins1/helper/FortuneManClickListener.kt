package com.drarotia.launcher.main.home.plugins1.helper

import android.view.View
import dialog.FortuneDialogHelper
import util.ClickGuard

class FortuneManClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        // Icon and text of both options flip together, so only the man option shows as selected.
        FortuneDialogHelper.manIcon?.isSelected = true
        FortuneDialogHelper.womanIcon?.isSelected = false
        FortuneDialogHelper.manText?.isSelected = true
        FortuneDialogHelper.womanText?.isSelected = false
        FortuneDialogHelper.gender = "男"
    }
}
