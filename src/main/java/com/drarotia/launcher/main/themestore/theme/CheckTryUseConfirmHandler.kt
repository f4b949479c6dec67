/*
 * Confirm action for the trial-switch dialog: ends the running trial, then applies the stored
 * goods detail through a loading dialog with argument 2.
 */
package com.drarotia.launcher.main.themestore.theme

import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import com.drarotia.launcher.service.home.skin.SkinService

class CheckTryUseConfirmHandler(private val fragment: ThemeDetailFragment) : (String?) -> Unit {
    override fun invoke(value: String?) {
        SkinService.instance.endTryUse()
        fragment.goodsDetail?.let {
            ThemeLoadingDialog(fragment.requireContext()).applyTheme(it, 2)
        }
    }
}
