/*
 * Starts or cancels the wallpaper image loop on the main activity's wallpaper container, with loop
 * choosing which. Starting reinitialises the container's wallpaper manager and then starts the
 * image loop. Cancelling resets the stored loop index to 0, marks the loop view as not started,
 * stops it, and hides the loop view and its container. It also reverts the wallpaper selection
 * through the service. Nothing happens when the binding or container is null.
 */
package app.main

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.system.log.logWallpaper
import app.util.ui.hideGone

class WallpaperLoopRunnable(val activity: MainActivity, val loop: Boolean) : Runnable {
    override fun run() {
        val binding = activity.binding
        if (binding != null) {
            val wallpaperContainer = binding.wallpaperContainer
            if (wallpaperContainer != null) {
                if (loop) {
                    // The manager is read only after this call, so it reflects the
                    // reinitialisation.
                    wallpaperContainer.initWallpaperManager(1, true)
                    LogUtils.d("开始轮播----")
                    val wallpaperImageManager = wallpaperContainer.wallpaperImageManager
                    if (wallpaperImageManager != null) {
                        wallpaperImageManager.startImageLoop()
                    }
                } else {
                    // When no image manager exists, cancelling does nothing, and neither the
                    // stored index nor the selection is reset.
                    val wallpaperImageManager = wallpaperContainer.wallpaperImageManager
                    if (wallpaperImageManager != null) {
                        SPUtils.getInstance().put("key_loop_index", 0)
                        val loopView = wallpaperImageManager.loopView
                        if (loopView != null) {
                            loopView.imageLoopStarted = false
                        }
                        val banner = wallpaperImageManager.loopView
                        if (banner != null) {
                            banner.stop()
                        }
                        val loopView2 = wallpaperImageManager.loopView
                        if (loopView2 != null) {
                            hideGone(loopView2)
                        }
                        val container = wallpaperImageManager.container
                        if (container != null) {
                            hideGone(container)
                        }
                        WallpaperService.instance.resetSelectWallpaper()
                        logWallpaper("静态轮播已取消，恢复默认设置")
                    }
                }
            }
        }
    }
}
