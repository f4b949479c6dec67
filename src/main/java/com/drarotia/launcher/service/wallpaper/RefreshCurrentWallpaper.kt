package com.drarotia.launcher.service.wallpaper

// Re-emits the current value so observers refresh.
internal fun WallpaperService.refreshCurrentWallpaper() {
    // LiveData notifies observers on every set, even when the value is unchanged. This must run on
    // the main thread.
    currentWallpaperLiveData.value = currentWallpaperLiveData.value
}
