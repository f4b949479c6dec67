/*
 * Closes the theme detail screen by sending a back press to the fragment's hosting activity,
 * ignoring rapid repeat taps.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import click.ClickGuard
import app.util.ui.findActivity

class BackClickListener(private val fragment: ThemeDetailFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (ClickGuard.isFastClick()) {
            return
        }
        fragment.context?.findActivity()?.onBackPressed()
    }
}
