/*
 * On confirm, ignores the string, switches to apply mode, then applies the theme.
 */
package com.drarotia.launcher.main.themestore.theme

internal class PayStatusConfirmAction(val fragment: ThemeDetailFragment) : (String?) -> Unit {
    override fun invoke(it: String?) {
        fragment.showApplyMode()
        ThemeDetailFragment.applyTheme(fragment)
    }
}
