/*
 * Shows a percentage on the theme loading dialog, both as text with a percent sign and as the
 * progress bar value.
 */
package app.theme

import com.drarotia.launcher.main.themestore.theme.widget.ThemeLoadingDialog

class ProgressUpdater(val dialog: ThemeLoadingDialog, val progress: Int) : Runnable {
    override fun run() {
        dialog.binding.text.setText(progress.toString() + "%")
        dialog.binding.progressBar.setProgress(progress)
    }
}
