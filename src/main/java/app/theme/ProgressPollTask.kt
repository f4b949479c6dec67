/*
 * Timer task that combines landscape and portrait skin download progress into one percentage. It
 * posts the result to the loading dialog's root view so the update runs on that view's thread.
 */
package app.theme

import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog
import com.drarotia.launcher.service.home.skin.SkinService
import java.util.TimerTask

class ProgressPollTask(val dialog: ThemeLoadingDialog) : TimerTask() {
    override fun run() {
        val landProgress = SkinService.instance.landDownloadProgress
        // A missing progress object counts as 0 bytes, so a single active download still yields a
        // percentage.
        val landTotal: Long = if (landProgress != null) landProgress.total else 0L
        val portProgress = SkinService.instance.portDownloadProgress
        val portTotal: Long = if (portProgress != null) portProgress.total else 0L
        val landProgress2 = SkinService.instance.landDownloadProgress
        val landDone: Long = if (landProgress2 != null) landProgress2.downloaded else 0L
        val portProgress2 = SkinService.instance.portDownloadProgress
        val portDone: Long = if (portProgress2 != null) portProgress2.downloaded else 0L
        val total = landTotal + portTotal
        val done = landDone + portDone
        // Skipped while both totals are 0, which avoids dividing by zero. For example, 30 of 100
        // landscape plus 20 of 100 portrait gives 50/200 = 25%.
        if (total > 0L) {
            val percent = (done.toFloat() / total.toFloat() * 100).toInt()
            val root = dialog.binding.getRoot()
            root.post(ProgressUpdater(dialog, percent))
        }
    }
}
