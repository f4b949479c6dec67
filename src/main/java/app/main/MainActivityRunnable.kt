/*
 * Runs one of two main-activity UI tasks chosen by kind. Kind 0 asks the theme countdown popup, if
 * present, to check whether to show. Any other kind restores the launcher UI and tells bus
 * subscribers to refresh plugin and floating-map visibility.
 */
package app.main

import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.floatball.FloatBallService
import app.util.ui.showView
import codec.Base64Decoder

class MainActivityRunnable(val activity: MainActivity, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val popWindow = activity.themeCountDownPopWindow
                if (popWindow != null) {
                    popWindow.checkShow()
                }
            }
            else -> {
                Base64Decoder.isUiHidden = false
                // Each step is null-guarded, so a missing binding or view skips only that step and
                // the rest still run.
                val binding = activity.binding
                if (binding != null) {
                    binding.swipeLayout?.let { showView(it) }
                }
                val binding2 = activity.binding
                if (binding2 != null) {
                    binding2.rootLayout?.requestLayout()
                }
                // The global float ball is reshown only when the service reports its UI as
                // showing.
                if (FloatBallService.instance.isUiShow()) {
                    FloatBallService.instance.showGlobalFloatBall()
                }
                BusUtils.post("key_update_plugin_show_state")
                BusUtils.post("key_restore_float_amap_show_state")
            }
        }
    }
}
