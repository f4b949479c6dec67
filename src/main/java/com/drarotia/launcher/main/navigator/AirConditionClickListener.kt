/*
 * Opens the air conditioner through TimeUtils2 when the bar's air-condition button is clicked,
 * using the context of the fragment's bound root view.
 */
package com.drarotia.launcher.main.navigator

import android.view.View
import click.ClickGuard
import app.util.TimeUtils2

class AirConditionClickListener(
        private val fragment: NavigatorBarTheme3Fragment
) : View.OnClickListener {
    
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        TimeUtils2.launchAirConditioner(fragment.binding.root.context)
    }
    
}
