/*
 * Tracks the current theme name and whether the theme center was entered, as LiveData backed by
 * SPUtils preferences. The getters return the in-memory value when set and otherwise read the
 * stored value, and loadThemeState fills the LiveData from storage.
 */
package com.drarotia.launcher.service.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.service.wallpaper.WallpaperService

class HomeThemeService {
    companion object {
        /**
         * JvmName keeps this property's generated getter from clashing with getInstance on the
         * JVM.
         */
        @get:JvmName("instanceLazy")
        val instance by lazy { HomeThemeService() }

        fun getInstance(): HomeThemeService = instance
    }

    private val themeName = MutableLiveData<String>()
    val themeNameData: LiveData<String>
        get() = themeName

    val hasEnteredThemeCenter = MutableLiveData<Boolean>()
    val hasEnteredThemeCenterData: LiveData<Boolean>
        get() = hasEnteredThemeCenter

    /**
     * Until loadThemeState or applyTheme runs, this reads the stored name and falls back to
     * theme_we_tap.
     */
    fun getThemeName(): String {
        return themeName.value ?: SPUtils.getInstance().getString("key_cur_theme_name",
                "theme_we_tap")
    }

    fun isThemeCenterEntered(): Boolean {
        return hasEnteredThemeCenter.value ?: SPUtils.getInstance()
                .getBoolean("key_has_enter_theme_center", false)
    }

    fun loadThemeState() {
        themeName.value = SPUtils.getInstance()
                .getString("key_cur_theme_name", "theme_we_tap")
        hasEnteredThemeCenter.value = SPUtils.getInstance()
                .getBoolean("key_has_enter_theme_center", false)
    }

    /**
     * LiveData value must be set on the main thread. After saving the theme, this calls
     * registerThemeListener on WallpaperService.
     */
    fun applyTheme(theme: String) {
        themeName.value = theme
        SPUtils.getInstance().put("key_cur_theme_name", theme)

        WallpaperService.instance.registerThemeListener()
    }

}
