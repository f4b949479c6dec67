package com.drarotia.launcher.service.wallpaper

import android.graphics.drawable.Drawable
import com.drarotia.launcher.App
import app.common.RequestUtils

internal class CacheSourceUrlDrawableTask(
    private val mediaSourceUrl: String?,
) {
    suspend fun run(): Drawable? {
        var sourceUrl = mediaSourceUrl
        // 把后缀替换成jpg
        if (sourceUrl != null) {
            // Example: a/b.mp4 becomes a/b.jpg. replace swaps every match, and with no dot the
            // whole URL becomes "jpg".
            val rawSuffix = sourceUrl.substring(sourceUrl.lastIndexOf(".") + 1)
            sourceUrl = sourceUrl.replace(rawSuffix, "jpg")
        }
        return RequestUtils.loadWallpaperDrawable(App.instance, sourceUrl)
    }
}
