/*
 * When the theme loading dialog is dismissed, unregisters it from the event bus and cancels its
 * timer, if any, which discards that timer's scheduled tasks.
 */
package app.theme

import android.content.DialogInterface
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog

class ThemeLoadingDismissListener(val dialog: ThemeLoadingDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        BusUtils.unregister(dialog)
        val timer = dialog.timer
        if (timer != null) {
            timer.cancel()
        }
    }
}
