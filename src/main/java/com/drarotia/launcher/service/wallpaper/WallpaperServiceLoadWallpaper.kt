/*
 * Builds the home wallpaper for the current skin and screen orientation, then decides whether to
 * start a wallpaper loop. The main image is the skin's background file when one exists, otherwise
 * a bundled default chosen by theme name. The blurred image is a blur file if one loads; otherwise
 * it is made by blurring the main image and saving the result. Both images are applied on the main
 * thread. Unless forceLocal is set, values stored in SharedPreferences then choose between a video
 * loop, a static loop, or initSelectWallpaper.
 */
package com.drarotia.launcher.service.wallpaper

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.home.skin.bean.ThemeWetapBean
import com.drarotia.launcher.service.system.log.logWallpaper
import com.drarotia.launcherv4.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.storage.StoragePaths
import utils.DrawableLoader
import app.common.PermissionCallback

internal suspend fun WallpaperService.loadWallpaper(forceLocal: Boolean) {
    val curSkinConfig = SkinService.instance.currentThemeBean
    Log.i("dd", "loadWallpaper-->curSkinConfig=${curSkinConfig}")
    // The landscape or portrait background is picked from the orientation at call time, so calling
    // again after rotation can pick a different file.
    val bgPath = when (curSkinConfig) {
        is Theme1Bean -> {
            if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bg else curSkinConfig.portBean?.bg
        }

        is Theme2Bean -> {
            if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bg else curSkinConfig.portBean?.bg
        }

        is ThemeWetapBean -> {
            if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bg else curSkinConfig.portBean?.bg
        }

        else -> {
            ""
        }
    }
    val defThemeName = HomeThemeService.instance.getThemeName()
    // On API 21 and later a skin file is decoded with Glide, and any decode failure becomes an
    // empty ColorDrawable. Older versions go through DrawableLoader instead.
    val defaultDrawable: Drawable = if (Build.VERSION.SDK_INT >= 21) {
        if (FileUtils.isFile(bgPath)) {
            runCatching {
                // submit().get() blocks the calling thread until Glide finishes decoding.
                Glide.with(App.instance).asDrawable().load(bgPath).submit().get()
            }.getOrNull() ?: ColorDrawable()
        } else if (defThemeName == "theme_1") {
            ContextCompat.getDrawable(App.instance, R.drawable.theme1_wallpaper_default_bg)
                ?: ColorDrawable()
        } else if (defThemeName == "theme_we_tap") {
            ContextCompat.getDrawable(App.instance, R.drawable.theme_wetap_wallpaper_default_bg)
                ?: ColorDrawable()
        } else {
            ContextCompat.getDrawable(App.instance, R.drawable.wallpaper_default_bg)
                ?: ColorDrawable()
        }
    } else if (FileUtils.isFile(bgPath)) {
        LogUtils.d("bgPath___$bgPath")
        DrawableLoader.load(App.instance, bgPath)
    } else {
        val defaultRes = when (defThemeName) {
            "theme_1" -> R.drawable.theme1_wallpaper_default_bg
            "theme_we_tap" -> R.drawable.theme_wetap_wallpaper_default_bg
            else -> R.drawable.wallpaper_default_bg
        }
        DrawableLoader.load(App.instance, defaultRes)
    }
    LogUtils.d("defaultDrawable___$defaultDrawable")
    // Only Theme1Bean and Theme2Bean supply their own blur path. Without a skin file the path is
    // built from the theme name, for example theme_2 gives
    // wallpaperDir/theme2_default_blur_0905.png.
    val defaultBlurBgPath: String? = if (FileUtils.isFile(bgPath)) {
        when (curSkinConfig) {
            is Theme1Bean -> {
                if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bgBlur else curSkinConfig.portBean?.bgBlur
            }

            is Theme2Bean -> {
                if (ScreenUtils.isLandscape()) curSkinConfig.landBean?.bgBlur else curSkinConfig.portBean?.bgBlur
            }

            else -> {
                ""
            }
        }
    } else {
        val themeBlurBg = when (defThemeName) {
            "theme_1" -> "theme1_default_blur_0905.png"
            "theme_2" -> "theme2_default_blur_0905.png"
            "theme_3" -> "theme3_default_blur_0905.png"
            "theme_4" -> "theme4_default_blur_0905.png"
            "theme_we_tap" -> "theme_wetap_default_blur_0905.png"
            else -> "default_blur_0905.png"
        }
        "${StoragePaths.wallpaperDir}${File.separator}$themeBlurBg"
    }
    LogUtils.d("defaultPath_Blur__$defaultBlurBgPath")
    // A blur file that exists and loads is used as is. If the main image is a ColorDrawable it is
    // reused, since there is no picture to blur. Otherwise a new blur is made.
    val defaultBlurDrawable = (if (FileUtils.isFileExists(defaultBlurBgPath)) {
        runCatching { DrawableLoader.load(App.instance, defaultBlurBgPath) }.getOrNull()
    } else null) ?: if (defaultDrawable is ColorDrawable) {
        defaultDrawable
    } else {
        // No cached blur image: blur the default wallpaper and cache it at the blur path
        val bitmap = ImageUtils.fastBlur(ImageUtils.drawable2Bitmap(defaultDrawable), 0.125f, 10f)
        // Saving to the blur path lets the next call take the existsByFile branch above instead of
        // blurring again.
        ImageUtils.save(bitmap, defaultBlurBgPath, Bitmap.CompressFormat.PNG)
        ImageUtils.bitmap2Drawable(bitmap)
    }
    // Both drawables are ready before the switch to Main, so applyDefaultWallpaper gets finished
    // images.
    withContext(Dispatchers.Main) {
        applyDefaultWallpaper(curSkinConfig, defaultDrawable, defaultBlurDrawable)
    }
    logWallpaper("加载默认壁纸完成 forceLocal:$forceLocal")
    // When forceLocal is true, only the default wallpaper is applied and no loop setting is read.
    if (forceLocal) return
    // The stored action key depends on isScreenLand, so landscape and portrait keep separate
    // actions.
    val curAction = if (isScreenLand) {
        SPUtils.getInstance().getString("key_cur_land_action")
    } else {
        SPUtils.getInstance().getString("key_cur_port_action")
    }
    logWallpaper("是否设置主题 curAction:$curAction")
    LogUtils.d("是否设置主题 curAction:$curAction")
    // When the stored action is "set_theme", the function returns and leaves the wallpaper just
    // applied in place.
    if (curAction == "set_theme") {
        return
    }
    // If no loop type is stored it reads as 0, which goes to the else branch and
    // initSelectWallpaper.
    val loopType = SPUtils.getInstance().getInt("key_loop_type", 0)
    logWallpaper("壁纸轮播检测--loopType:$loopType")
    when (loopType) {
        1 -> {
            withContext(Dispatchers.Main) {
                // The callback is not a suspend function, so when it reports false,
                // initSelectWallpaper is started in CommonScope. The returned block runs at once
                // if storage permission is granted; otherwise it is handed to PermissionCallback
                // while permission is requested.
                getVideoLoopData {
                    LogUtils.d("video data__it__$it")
                    if (!it) {
                        CommonScope.scope().launch {
                            initSelectWallpaper()
                        }
                    }
                }.run {
                    if (PermissionUtils.isGranted(PermissionConstants.STORAGE)) {
                        invoke()
                    } else PermissionUtils.permissionGroup(PermissionConstants.STORAGE).callback(
                        PermissionCallback(this)
                    ).request()
                }
            }
        }

        2 -> {
            // The static loop starts only when key_switch_loop is true; otherwise it falls back to
            // initSelectWallpaper.
            if (SPUtils.getInstance().getBoolean("key_switch_loop")) {
                withContext(Dispatchers.Main) {
                    LogUtils.d("壁纸开始轮播l---")
                    loopEnabled = true
                    // LiveData.value may only be set on the main thread, which is why this runs
                    // inside withContext(Dispatchers.Main).
                    loopPathLiveData.value = "key_switch_loop"
                    logWallpaper("静态壁纸轮播开启")
                }
            } else {
                initSelectWallpaper()
            }
        }

        else -> {
            // Any loop type other than 1 or 2 goes straight to initSelectWallpaper.
            initSelectWallpaper()
        }
    }
}
