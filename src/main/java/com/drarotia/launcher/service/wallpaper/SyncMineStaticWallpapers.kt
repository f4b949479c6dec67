/*
 * Keeps the stored "mine" wallpapers of the current orientation in step with a fresh static list,
 * rewriting them only when they are stale.
 */
package com.drarotia.launcher.service.wallpaper

import com.sf.base.Wallpapger

internal fun WallpaperService.syncMineStaticWallpapers(
    staticWallpapers: MutableList<Wallpapger.SFWallpaper>,
    remoteWallpaperId: String?
) {
    val localFiles = runCatching { mineDao.getAll() }.getOrNull()?.filter { it.isScreenLand == isScreenLand }
    // A failed read, or no rows for this orientation, saves the list directly.
    if (localFiles.isNullOrEmpty()) {
        saveMineWallpapers(staticWallpapers)
        return
    }
    runCatching {
        // Stored list is stale when its size, first id or last id no longer match
        var dirty = false
        if (localFiles.size != staticWallpapers.size || localFiles[0].id != staticWallpapers[0].id) {
            dirty = true
        } else if (remoteWallpaperId != null && remoteWallpaperId != localFiles.last().id) {
            dirty = true
        }
        if (dirty) {
            // Deletes only rows of this orientation, so other orientations stay stored.
            mineDao.deleteAll(ArrayList(localFiles))
            saveMineWallpapers(staticWallpapers)
        }
    }
}
