/*
 * Switches the theme detail screen back to apply mode when the dialog is dismissed.
 */
package com.drarotia.launcher.main.themestore.theme

internal class PayStatusCancelAction(val fragment: ThemeDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.showApplyMode()
    }
}
