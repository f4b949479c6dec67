/*
 * Reacts to payment status updates: status 1 cancels and clears the fragment's timer, marks the
 * theme bought and shows the result dialog.
 */
package com.drarotia.launcher.main.themestore.theme

import com.sf.base.Theme
import com.drarotia.launcher.main.widgets.CommonDialog

class PayStatusObserver(private val fragment: ThemeDetailFragment) : (Theme.PayStatus) -> Unit {
    override fun invoke(payStatus: Theme.PayStatus) {
        if (payStatus.status == 1) {
            fragment.timer?.cancel()
            fragment.timer = null
            fragment.isBought = true
            // requireContext would throw if the fragment were detached, so the dialog is skipped
            // then.
            if (fragment.isAdded) {
                CommonDialog.applyAndShow(CommonDialog(fragment.requireContext()), PayStatusDialogBuilder(fragment))
            }
        }

    }
}
