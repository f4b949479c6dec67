/*
 * Text view that switches its text color between a light and a dark color as the wallpaper service
 * reports changes. The colors and an enable flag come from XML attributes, or default to Gray06
 * and Gray01. While attached to a window it observes two LiveData streams of
 * WallpaperService.instance, the loop's night flag and the current wallpaper. Each update recolors
 * the text unless the flag is off or the saved night mode is MODE_NIGHT_YES.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.SPUtils
import com.google.android.material.textview.MaterialTextView
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import app.util.ui.getViewColor

/**
 * 深色模式字体切换
 */
open class DarkModeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialTextView(context, attrs) {

    /**
     * Text color used when the wallpaper is dark or the loop's night flag is true.
     */
    @ColorInt
    var lightColor = 0

    @ColorInt
    var darkColor = 0

    var forceEnable = true


    init {
        var attr: TypedArray? = null
        if (attrs != null) {
            attr = context.obtainStyledAttributes(attrs, com.drarotia.launcher.R.styleable.DarkModeTextView)
            lightColor = attr.getColor(2, getViewColor(R.color.Gray06, this))
            darkColor = attr.getColor(0, getViewColor(R.color.Gray01, this))
            forceEnable = attr.getBoolean(1, true)
            attr.recycle()
        }

        // attr stays null only when no attributes were passed, so views created in code get the
        // same defaults as an XML view that omits them.
        if (attr == null) {
            lightColor = getViewColor(R.color.Gray06, this)
            darkColor = getViewColor(R.color.Gray01, this)
            forceEnable = true
        }
    }

    private val nightFlagObserver = Observer<Boolean> { nightModeFlag ->
        applyNightFlag(nightModeFlag)
    }

    private val wallpaperChangeObserver = Observer<WallpaperService.WallpaperCurrent> { wallpaperMode ->
        applyWallpaperMode(wallpaperMode)
    }

    /**
     * observeForever ignores lifecycles, so these observers stay registered until
     * onDetachedFromWindow removes them; both overrides are final to keep that pairing.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        WallpaperService.instance.loopStateLiveData.observeForever(nightFlagObserver)
        WallpaperService.instance.currentWallpaperLiveData.observeForever(wallpaperChangeObserver)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WallpaperService.instance.loopStateLiveData.removeObserver(nightFlagObserver)
        WallpaperService.instance.currentWallpaperLiveData.removeObserver(wallpaperChangeObserver)
    }

    override fun setTextColor(colors: ColorStateList?) {
        super.setTextColor(colors)
    }

    /**
     * 根据白天黑夜模式，修改字体
     *
     * @param hasWallper 夜间
     */
    fun applyNightFlag(hasWallper: Boolean) {
        val themeMode = SPUtils.getInstance()
            .getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
        // Recolors only when forceEnable is set, the saved night mode is not MODE_NIGHT_YES and
        // the wallpaper loop is enabled; otherwise the current color stays.
        if (forceEnable
            && themeMode != AppCompatDelegate.MODE_NIGHT_YES
            && WallpaperService.instance.loopEnabled
        ) {
            super.setTextColor(
                if (hasWallper) lightColor
                else darkColor
            )
        }
    }

    // 根据壁纸，修改字体

    fun applyWallpaperMode(wallpaperCurrent: WallpaperService.WallpaperCurrent) {
        val themeMode = SPUtils.getInstance()
            .getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
        // Unlike applyNightFlag, this path does not require the wallpaper loop to be enabled.
        if (forceEnable && themeMode != AppCompatDelegate.MODE_NIGHT_YES) {
            super.setTextColor(
                if (wallpaperCurrent.item.darkMode) lightColor
                else darkColor
            )
        }
    }

    companion object {
        /** Applies the wallpaper loop's dark flag to [view], as its own observer does. */
        @JvmStatic
        fun applyNightFlag(view: DarkModeTextView, hasWallpaper: Boolean) {
            view.applyNightFlag(hasWallpaper)
        }
    }
}
