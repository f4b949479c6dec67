/*
 * Sets a fragment's view background to the shadowed wallpaper, then reports the wallpaper's
 * dark-mode flag through the given callback.
 */
package com.drarotia.launcher.service.wallpaper

import android.os.Build
import androidx.fragment.app.Fragment
import com.drarotia.launcher.main.controller.ControllerFragment

internal class AttachWithShadowCallback(
    private val fragment: Fragment,
    private val wallpaperDarkModeChange: (Boolean) -> Unit,
) : (WallpaperService.WallpaperCurrent) -> Unit {
    override fun invoke(wallpaperCurrent: WallpaperService.WallpaperCurrent) {
        // File type 2 clears the background unless the fragment is a ControllerFragment; every
        // other case uses the shadowed drawable.
        val wallpaper = if (wallpaperCurrent.fileType == 2 && fragment !is ControllerFragment) {
            null
        } else {
            wallpaperCurrent.wallpaperWithShadow
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            fragment.view?.background = wallpaper
        } else {
            fragment.view?.setBackgroundDrawable(wallpaper)
        }
        wallpaperDarkModeChange.invoke(wallpaperCurrent.item.darkMode)
    }
}
