package com.drarotia.launcher.service.wallpaper

internal class CheckCacheVideoFileTask(
    private val service: WallpaperService,
) {
    suspend fun run() {
        // Delegates to cacheRemoteVideo with a null url.
        service.cacheRemoteVideo(null)
    }
}
