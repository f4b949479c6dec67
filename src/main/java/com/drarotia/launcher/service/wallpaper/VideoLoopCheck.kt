/*
 * Decides whether video looping starts: recent files in the current wallpaper directory are stored
 * in VideoLoopStore and the loop key is set, and the callback is told whether any files were
 * found.
 */
package com.drarotia.launcher.service.wallpaper

import com.drarotia.launcher.service.system.log.logWallpaper
import app.geo.GeoUtils
import videoloop.VideoLoopStore
import app.storage.StoragePaths

internal class VideoLoopCheck(
    private val service: WallpaperService,
    private val videoLoopCallBack: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        logWallpaper("动态轮播资源路径 path:${StoragePaths.currentWallpaperDir}")
        val fileList = GeoUtils.listRecentFiles(StoragePaths.currentWallpaperDir)

        if (fileList.isNotEmpty()){
            // The list is stored before the key is set, so anything reacting to the key sees the
            // new list.
            VideoLoopStore.setList(fileList)
            service.loopPathLiveData.value = "key_switch_video_loop"
            videoLoopCallBack.invoke(true)
            logWallpaper("动态轮播列表不为空，开启")
        }else{
            videoLoopCallBack.invoke(false)
            logWallpaper("动态轮播列表为空，不开启")
        }
    }
}
