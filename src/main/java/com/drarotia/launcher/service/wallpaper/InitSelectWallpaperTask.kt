/*
 * Wraps the service's initSelectWallpaper call as a suspend task run.
 */
package com.drarotia.launcher.service.wallpaper

internal class InitSelectWallpaperTask(
    private val service: WallpaperService,
) {
    suspend fun run() {
        // Delegates to initSelectWallpaper.
        return service.initSelectWallpaper()
    }
}
