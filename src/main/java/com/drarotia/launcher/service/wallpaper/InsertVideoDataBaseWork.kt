package com.drarotia.launcher.service.wallpaper

import com.blankj.utilcode.util.LogUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.service.wallpaper.db.WallpaperVideoEntity

/**
 * Only 30 rows per isScreenLand value are kept. Once that many match, nothing is inserted. A failed
 * query counts as zero rows.
 */
suspend fun WallpaperService.insertVideoDataBaseWork(selectedWallpaper: Wallpapger.SFWallpaper) {

    val filterList = runCatching { videoDao.getAll() }.getOrNull()?.filter { it.isScreenLand == isScreenLand }
    if ((filterList?.size ?: 0) >= 30) {
        return
    }

    //如果在数据没插入 就插入没有的id
    val localData =
        runCatching { videoDao.getById(selectedWallpaper.id) }.getOrNull()
    LogUtils.d("query local data___${localData}")
    // A row is inserted only when no row has this id. A failed lookup also counts as absent.
    if (localData == null) {
        videoDao.insert(WallpaperVideoEntity(selectedWallpaper.id, selectedWallpaper.image.url, selectedWallpaper.darkMode,isScreenLand))
    }
}
