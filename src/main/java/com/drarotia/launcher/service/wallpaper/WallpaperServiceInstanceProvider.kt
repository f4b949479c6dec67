/*
 * Supplies a new WallpaperService on every call, never a shared one.
 */
package com.drarotia.launcher.service.wallpaper

internal object WallpaperServiceInstanceProvider : () -> WallpaperService {
    override fun invoke(): WallpaperService = WallpaperService()
}
