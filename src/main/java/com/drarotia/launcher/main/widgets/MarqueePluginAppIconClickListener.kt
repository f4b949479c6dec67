/*
 * Click listener that checks ClickGuard.isFastClick on each click and throws NullPointerException
 * when it returns false.
 */
package com.drarotia.launcher.main.widgets

import android.view.View
import click.ClickGuard

class MarqueePluginAppIconClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!ClickGuard.isFastClick()) {
            throw NullPointerException()
        }
    }
}
