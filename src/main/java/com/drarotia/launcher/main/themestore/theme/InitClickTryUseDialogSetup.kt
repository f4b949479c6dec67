/*
 * Fills a CommonDialog with the trial-switch title, tip and confirm and cancel labels;
 * TryUseClickListener shows it while a trial is active.
 */
package com.drarotia.launcher.main.themestore.theme

import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcherv4.R

class InitClickTryUseDialogSetup(private val fragment: ThemeDetailFragment) : (CommonDialog) -> Unit {
    override fun invoke(dialog: CommonDialog) {
        dialog.title = dialog.context.getString(R.string.switch_theme_try_use_title)
        dialog.content = dialog.context.getString(R.string.switch_theme_try_use_tip)
        dialog.confirmText = dialog.context.getString(R.string.confirm)
        dialog.cancelText = dialog.context.getString(R.string.cancel)
        // Confirm applies the theme with argument 1, the same call TryUseClickListener makes
        // directly when no trial is running.
        dialog.onConfirm = InitClickTryUseConfirmHandler(fragment)
    }
}
