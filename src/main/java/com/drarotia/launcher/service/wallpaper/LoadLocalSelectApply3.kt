/*
 * Publishes an already built wallpaper state, then reports success.
 */
package com.drarotia.launcher.service.wallpaper

suspend fun WallpaperService.loadLocalSelectApply3(current: WallpaperService.WallpaperCurrent, result: ((Boolean) -> Unit)?) {

    currentWallpaperLiveData.value = current
    result?.invoke(true)
}
