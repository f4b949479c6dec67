package looptask

import app.util.ui.showView
import com.drarotia.launcher.service.wallpaper.WallpaperImageManager

/**
 * Posted by WallpaperImageManager.startImageLoop once the carousel has its adapter and has
 * started: shows the carousel, which lies over the single-wallpaper image (onWallpaperChanged
 * hides it again).
 */
class StartLoopRunnable(private val manager: WallpaperImageManager) : Runnable {
    override fun run() {
        manager.loopView?.showView()
    }
}
