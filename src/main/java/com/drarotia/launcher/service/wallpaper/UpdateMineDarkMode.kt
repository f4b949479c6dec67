/*
 * Copies a wallpaper's dark mode onto its stored row, skipping a missing row or failed read.
 */
package com.drarotia.launcher.service.wallpaper

import com.sf.base.Wallpapger

internal fun WallpaperService.updateMineDarkMode(wallpaper: Wallpapger.SFWallpaper) {
    runCatching { mineDao.getById(wallpaper.id) }.getOrNull()?.apply {
        darMode = wallpaper.darkMode
        mineDao.update(this)
    }
}
