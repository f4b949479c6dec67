package com.drarotia.launcher.service.wallpaper

import android.graphics.drawable.Drawable
import app.geo.GeoUtils
import app.storage.StoragePaths
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.service.system.log.logWallpaper
import videoloop.VideoLoopStore

/**
 * Shows the theme's default wallpaper and its blurred copy as the current wallpaper; see
 * [applyLoadedWallpaper]. Runs on the main thread.
 */
internal suspend fun WallpaperService.applyDefaultWallpaper(
    curSkinConfig: Any?,
    defaultDrawable: Drawable,
    blurDrawable: Drawable
) {
    applyLoadedWallpaper(curSkinConfig, defaultDrawable, blurDrawable)
}

/**
 * Builds the loader that restarts the video loop from the cached videos of this orientation in
 * [StoragePaths.currentWallpaperDir]. The caller runs it once storage access is granted. With
 * videos found the loop list is set, the loop switch event posted and [result] gets true; with
 * none the loop stays off and [result] gets false.
 */
internal fun WallpaperService.getVideoLoopData(result: (Boolean) -> Unit): () -> Unit = {
    val list = GeoUtils.listRecentFiles(StoragePaths.currentWallpaperDir)
    if (list.isNotEmpty()) {
        loopEnabled = true
        VideoLoopStore.setList(list)
        // Sticky, so a wallpaper view that registers later still starts the loop.
        BusUtils.postSticky("key_switch_video_loop")
        logWallpaper("动态轮播列表不为空，开启")
        result(true)
    } else {
        loopEnabled = false
        logWallpaper("动态轮播列表为空，不开启")
        result(false)
    }
}
