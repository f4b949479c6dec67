/*
 * Confirm action for the dialog opened from the try-use button: ends the running trial, then
 * applies the stored goods detail with argument 1.
 */
package com.drarotia.launcher.main.themestore.theme

import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import com.drarotia.launcher.service.home.skin.SkinService

class InitClickTryUseConfirmHandler(private val fragment: ThemeDetailFragment) : (String?) -> Unit {
    override fun invoke(value: String?) {
        SkinService.instance.endTryUse()
        fragment.goodsDetail?.let {
            ThemeLoadingDialog(fragment.requireContext()).applyTheme(it, 1)
        }
    }
}
