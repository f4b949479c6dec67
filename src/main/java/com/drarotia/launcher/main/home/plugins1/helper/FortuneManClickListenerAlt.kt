package com.drarotia.launcher.main.home.plugins1.helper

import android.view.View
import dialog.FortuneDialogHelper
import util.ClickGuard

class FortuneManClickListenerAlt : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        // Same effect as the man listener: the man option is selected and the woman option
        // cleared.
        FortuneDialogHelper.manIcon?.isSelected = true
        FortuneDialogHelper.womanIcon?.isSelected = false
        FortuneDialogHelper.manText?.isSelected = true
        FortuneDialogHelper.womanText?.isSelected = false
        FortuneDialogHelper.gender = "男"
    }
}
