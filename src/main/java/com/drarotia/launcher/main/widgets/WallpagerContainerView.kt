/*
 * Frame layout that hosts a wallpaper renderer, either a video manager or an image manager, and
 * forwards window events to it. initWallpaperManager must run first: it picks the manager and adds
 * that manager's view when it has none yet. Focus gain and detach are then passed on to the
 * manager.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.drarotia.launcher.service.system.log.logWallpaper
import com.drarotia.launcher.service.wallpaper.WallpaperImageManager
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcher.service.wallpaper.WallpaperVideoManager

class WallpagerContainerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    var wallpaperManager: WallpaperHost? = null
        private set

    fun initWallpaperManager(type: Int, fullScreen: Boolean) {
        // A type of 2 selects a pooled WallpaperVideoManager with the fullScreen flag; any other
        // value gets an image manager and ignores fullScreen.
        wallpaperManager = if (type == 2) {
            WallpaperVideoManager.Pool.obtain(this).apply {
                this.fullScreen = fullScreen
            }
        } else {
            WallpaperImageManager.ImageManagerFactory.obtain(this)
        }

        logWallpaper("$wallpaperManager init parent $this")
        // A view is created and added to fill the container only when the manager has none.
        if (wallpaperManager?.getView() == null) {
            logWallpaper("$wallpaperManager createView")
            addView(
                wallpaperManager?.createView(context),
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            )
        }
    }

    /**
     * Typed views of wallpaperManager that return null when it is the other kind or not yet
     * initialized.
     */
    val wallpaperImageManager: WallpaperImageManager?
        get() = if (wallpaperManager is WallpaperImageManager) wallpaperManager as? WallpaperImageManager else null

    val wallpaperVideoManager: WallpaperVideoManager?
        get() = if (wallpaperManager is WallpaperVideoManager) wallpaperManager as? WallpaperVideoManager else null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        wallpaperManager?.release()
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (hasWindowFocus) {
            wallpaperManager?.onFocusGained()
        }
    }

    interface WallpaperHost {

        fun getView(): FrameLayout?

        fun createView(context: Context): FrameLayout

        fun onFocusGained()

        fun release()

        fun onWallpaperChanged(wallpaper: WallpaperService.WallpaperCurrent)
    }
}
