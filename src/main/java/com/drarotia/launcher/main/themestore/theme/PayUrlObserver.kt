package com.drarotia.launcher.main.themestore.theme

import com.sf.base.Theme

/**
 * Passes each received payment URL to the fragment for display.
 */
class PayUrlObserver(private val fragment: ThemeDetailFragment) : (Theme.PayUrl) -> Unit {
    override fun invoke(url: Theme.PayUrl) {
        fragment.showPayUrl(url)
    }
}
