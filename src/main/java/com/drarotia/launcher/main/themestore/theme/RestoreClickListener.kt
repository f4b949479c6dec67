package com.drarotia.launcher.main.themestore.theme

import android.view.View
import click.ClickGuard

/**
 * Applies the current theme through the fragment when the restore button is tapped, ignoring rapid
 * repeat taps.
 */
class RestoreClickListener(private val fragment: ThemeDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (ClickGuard.isFastClick()) {
            return
        }
        // 应用主题
        fragment.applyTheme()
    }
}
