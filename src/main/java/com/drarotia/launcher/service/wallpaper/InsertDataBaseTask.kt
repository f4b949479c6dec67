/*
 * Records a wallpaper in the service's mine table unless the list for the current isScreenLand
 * value is already full or the id is already stored.
 */
package com.drarotia.launcher.service.wallpaper

import com.blankj.utilcode.util.LogUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.service.wallpaper.db.WallpaperMineEntity

internal class InsertDataBaseTask(
    private val service: WallpaperService,
    private val wallpaper: Wallpapger.SFWallpaper,
) {
    suspend fun run() {
        // A failed query gives null, which skips the cap check and still allows the insert.
        val data = runCatching { service.mineDao.getAll() }.getOrNull()
        data?.filter { it.isScreenLand == service.isScreenLand }?.let {
            // At most 30 entries whose isScreenLand matches the service's; further ones are dropped.
            if (it.size >= 30) return
        }
        // A failed lookup also reads as absent, so the insert still runs.
        val localData = runCatching { service.mineDao.getById(wallpaper.id) }.getOrNull()
        LogUtils.d("query local data___$localData")
        if (localData == null) {
            service.mineDao.insert(
                WallpaperMineEntity(wallpaper.id, wallpaper.image.url, wallpaper.image.urlBlur, wallpaper.darkMode, service.isScreenLand)
            )
        }
    }
}
