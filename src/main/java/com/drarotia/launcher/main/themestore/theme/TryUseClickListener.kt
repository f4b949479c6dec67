/*
 * Starts a theme trial from the try-use button: if a trial is already running, it first asks for
 * confirmation through a dialog whose confirm ends that trial; otherwise it applies the stored
 * goods detail at once with argument 1.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.service.home.skin.SkinService
import click.ClickGuard

class TryUseClickListener(private val fragment: ThemeDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (ClickGuard.isFastClick()) {
            return
        }
        if (SkinService.instance.isTrialActive()) {
            CommonDialog.applyAndShow(CommonDialog(fragment.requireContext()), InitClickTryUseDialogSetup(fragment))
        } else {
            fragment.goodsDetail?.let { ThemeLoadingDialog(fragment.requireContext()).applyTheme(it, 1) }
        }
    }
}
