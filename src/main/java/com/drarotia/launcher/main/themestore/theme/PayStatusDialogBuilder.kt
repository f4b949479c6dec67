/*
 * Sets up a CommonDialog as the purchase-success prompt: success icon, title, and apply and cancel
 * labels. Confirm is wired to PayStatusConfirmAction and dismissal to PayStatusCancelAction, and
 * both return the fragment to apply mode.
 */
package com.drarotia.launcher.main.themestore.theme

import androidx.core.content.ContextCompat
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcherv4.R

internal class PayStatusDialogBuilder(val fragment: ThemeDetailFragment) : (CommonDialog) -> Unit {
    override fun invoke(it: CommonDialog) {
        it.icon2 = ContextCompat.getDrawable(it.context, R.drawable.icon_theme_buy_success)
        it.title = fragment.getString(R.string.str_buy_success)
        it.confirmText = fragment.getString(R.string.str_to_apply)
        it.cancelText = fragment.getString(R.string.cancel)
        it.onConfirm = PayStatusConfirmAction(fragment)
        it.onDismiss = PayStatusCancelAction(fragment)
    }
}
