/*
 * Handles login results for a wallpaper preview fragment: success shows its container and
 * refreshes the preview, and close sends back navigation to the hosting activity.
 */
package app.wallpaper2

import app.util.ui.findActivity
import app.util.ui.showView
import login.LoginCallback
import com.drarotia.launcher.main.wallpaper.preview.WallpaperPreviewFragment

class WallpaperPreviewPresenter(val fragment: WallpaperPreviewFragment) : LoginCallback {
    override fun onLoginSuccess() {
        fragment.binding.container?.showView()
        fragment.refreshPreview()
    }

    override fun close() {
        fragment.context?.findActivity()?.onBackPressed()
    }
}
