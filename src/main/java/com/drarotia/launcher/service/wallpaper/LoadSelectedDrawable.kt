/*
 * Loads the selected wallpaper's full image as a drawable and blocks until it is ready. On API
 * 21+, Glide fetches it and sizes local files to the screen. Older devices go through
 * RequestUtils. Any failure returns null.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.sf.base.Wallpapger
import com.drarotia.launcher.App
import app.common.RequestUtils
import app.bytes.UrlUtils

suspend fun loadSelectedDrawable(
    selectedWallpaper: Wallpapger.SFWallpaper, context: Context
): Drawable? {
    return runCatching {
        LogUtils.d("屏幕分辨 w${ScreenUtils.getScreenWidth()}____h__${ScreenUtils.getScreenHeight()}")
        LogUtils.d("加载选中壁纸——————loadWallpaper url___${selectedWallpaper.image.url}")
        val url = selectedWallpaper.image.url

        if (Build.VERSION.SDK_INT >= 21) {
            val drawable = if (UrlUtils.isLocalUrl(url)) {
                LogUtils.d("加载本地壁纸——————")
                val wi = ScreenUtils.getScreenWidth()
                val he = ScreenUtils.getScreenHeight()
                // override sizes the local image to the screen in its current orientation, for
                // example 1080x2340 in portrait.
                Glide.with(context).asDrawable().load(url).override(wi, he).submit()
            } else {
                Glide.with(context).asDrawable().load(url).submit()
            }.get()
            drawable
        } else {
            RequestUtils.loadWallpaperDrawable(App.instance, url)
        }
    }.getOrNull()
}
