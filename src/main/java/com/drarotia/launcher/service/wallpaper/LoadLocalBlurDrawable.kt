/*
 * Produces the blurred companion drawable for a wallpaper. For a local URL it reuses a PNG cached
 * under the wallpaper directory and named by id; otherwise it blurs the passed drawable and writes
 * that cache. For a remote wallpaper it loads image.urlBlur instead. Any exception yields null.
 */
package com.drarotia.launcher.service.wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.sf.base.Wallpapger
import com.drarotia.launcher.App
import app.common.RequestUtils
import app.storage.StoragePaths
import app.bytes.UrlUtils
import java.io.File

//加载本地模糊图片
suspend fun loadLocalBlurDrawable(
    selectedWallpaper: Wallpapger.SFWallpaper, context: Context, drawable: Drawable
): Drawable? {
    return runCatching {
        val urlBlur = selectedWallpaper.image.url
        if (UrlUtils.isLocalUrl(urlBlur)) {
            val path =
                StoragePaths.wallpaperDir + File.separator + "default_blur${selectedWallpaper.id}.png"

            // A failed cache read is swallowed and becomes null, so the blur is rebuilt from the
            // drawable.
            var blurDrawable = if (FileUtils.isFileExists(path)) {
                //本地缓存的模糊图
                LogUtils.d("本地缓存")
                runCatching {
                    // submit().get() blocks the calling thread until Glide finishes loading.
                    if (Build.VERSION.SDK_INT > 21) Glide.with(context).asDrawable().load(path).submit().get() else RequestUtils.loadWallpaperDrawable(App.instance, path)
                }.getOrNull()
            } else null

            if (blurDrawable == null) {
                // The unblurred input remains the result if drawable2Bitmap returns null.
                blurDrawable = drawable
                ImageUtils.drawable2Bitmap(drawable)?.let { bitmap ->
                    val map = when (bitmap.config) {
                        // These configs are blurred as they are; any other config is first copied
                        // to a mutable ARGB_8888 bitmap.
                        Bitmap.Config.ALPHA_8, Bitmap.Config.ARGB_4444, Bitmap.Config.ARGB_8888, Bitmap.Config.RGB_565 -> {
                            // Scale 1/8 shrinks each side before the radius-10 blur, so 1080x1920
                            // becomes 135x240.
                            ImageUtils.fastBlur(bitmap, 1F / 8f, 10f)
                        }
                        else -> {
                            ImageUtils.fastBlur(bitmap.copy(Bitmap.Config.ARGB_8888, true), 1F / 8f, 10f)
                        }
                    }
                    // On the next call for the same id, the existence check above finds this file.
                    ImageUtils.save(map, path, Bitmap.CompressFormat.PNG)

                    blurDrawable = ImageUtils.bitmap2Drawable(map)
                }
            }
            blurDrawable
        } else {
            if (Build.VERSION.SDK_INT >= 21) {
                Glide.with(context).asDrawable().load((selectedWallpaper.image.urlBlur)).submit().get()
            } else {
                RequestUtils.loadWallpaperDrawable(App.instance, selectedWallpaper.image.urlBlur)
            }
        }
    }.getOrNull()
}
