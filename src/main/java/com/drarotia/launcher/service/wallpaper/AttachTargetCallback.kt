/*
 * Applies a current-wallpaper update to the target view's wallpaper container: it first
 * initializes the container's manager for the wallpaper's file type, then passes the update on.
 */
package com.drarotia.launcher.service.wallpaper

import android.view.View
import com.drarotia.launcher.main.widgets.WallpagerContainerView
import com.drarotia.launcherv4.R

internal class AttachTargetCallback(
    private val target: View,
) : (WallpaperService.WallpaperCurrent) -> Unit {
    override fun invoke(wallpaperCurrent: WallpaperService.WallpaperCurrent) {
        // If there is no container, the update is ignored.
        val wallpaperWrap = target.findViewById<WallpagerContainerView>(R.id.wallpaper_wrap) ?: return
        wallpaperWrap.initWallpaperManager(wallpaperCurrent.fileType, true)
        wallpaperWrap.wallpaperManager?.onWallpaperChanged(wallpaperCurrent)
    }
}
