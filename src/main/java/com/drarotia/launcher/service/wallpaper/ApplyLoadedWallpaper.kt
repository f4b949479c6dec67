/*
 * Reads bgDark from the theme's landscape or portrait bean, builds a wallpaper message under the
 * default id with that dark flag, and publishes it with both drawables through
 * currentWallpaperLiveData.
 */
package com.drarotia.launcher.service.wallpaper

import android.graphics.drawable.Drawable
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Wallpapger
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean

//应用到状态
suspend fun WallpaperService.applyLoadedWallpaper(curSkinConfig: Any?, defaultDrawable: Drawable, blurDrawable: Drawable) {

    // 0:浅色 1:深色
    val curSkinDarkModel =
        if (curSkinConfig is Theme2Bean) {
            // The current orientation decides which bean is read; a missing bean yields null,
            // which counts as dark below.
            if (ScreenUtils.isLandscape()) {
                curSkinConfig.landBean?.bgDark
            } else {
                curSkinConfig.portBean?.bgDark
            }
        } else null
    //默认深色
    val darkMode = curSkinDarkModel == null || curSkinDarkModel == 1 || curSkinDarkModel != 0
    //生成应用的壁纸
    val wallpaperId = WallpaperService.defaultWallpaperId
    // darkMode is true for every value except 0: 0 gives light, while 1, 2 or null give dark.
    val wallpaper = Wallpapger.SFWallpaper.newBuilder().setId(wallpaperId).setDarkMode(darkMode).build()
    this.currentWallpaperLiveData.value = WallpaperService.WallpaperCurrent(wallpaper, defaultDrawable, blurDrawable, 1)
}
