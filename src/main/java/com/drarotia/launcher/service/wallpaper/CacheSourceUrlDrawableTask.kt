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
            // Example: a/b.mp4 becomes a/b.jpg. Only the trailing suffix is swapped, and with no
            // dot ".jpg" is appended.
            val rawSuffix = sourceUrl.substring(sourceUrl.lastIndexOf(".") + 1)
            sourceUrl = if (sourceUrl.contains('.')) sourceUrl.removeSuffix(rawSuffix) + "jpg" else "$sourceUrl.jpg"
        }
        return RequestUtils.loadWallpaperDrawable(App.instance, sourceUrl)
    }
}
