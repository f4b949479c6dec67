package app.floatball.move

import android.content.Context
import android.view.View
import app.util.TimeUtils2
import click.ClickGuard

/**
 * Opens the car's air conditioning app from the float navigation bar.
 */
class CarServiceClickListener(private val context: Context) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickGuard.isFastClick()) {
            return
        }
        TimeUtils2.launchAirConditioner(context)
    }
}
