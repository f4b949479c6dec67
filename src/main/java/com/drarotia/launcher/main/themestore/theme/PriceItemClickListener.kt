/*
 * Click listener for one price scheme row; it reports its position and scheme to the callback only
 * when the scheme's available flag equals 1.
 */
package com.drarotia.launcher.main.themestore.theme

import android.view.View
import com.sf.base.Theme
import click.ClickGuard

class PriceItemClickListener(
    private val scheme: Theme.PayScheme,
    private val function: ((Int, Theme.PayScheme) -> Unit)?,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (ClickGuard.isFastClick()) {
            return
        }
        if (scheme.available == 1) {
            function?.invoke(position, scheme)
        }
    }
}
