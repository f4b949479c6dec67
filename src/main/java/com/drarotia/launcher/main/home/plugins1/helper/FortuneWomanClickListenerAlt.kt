package com.drarotia.launcher.main.home.plugins1.helper

import android.view.View
import dialog.FortuneDialogHelper
import util.ClickGuard

class FortuneWomanClickListenerAlt : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) return
        // Same effect as the woman listener: the woman option is selected and the man option
        // cleared.
        FortuneDialogHelper.womanIcon?.isSelected = true
        FortuneDialogHelper.manIcon?.isSelected = false
        FortuneDialogHelper.womanText?.isSelected = true
        FortuneDialogHelper.manText?.isSelected = false
        FortuneDialogHelper.gender = "女"
    }
}
