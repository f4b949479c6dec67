/*
 * An image view that holds a light colour, a dark colour and a forceEnable flag. These come from
 * the DarkModeTextView styleable when XML attributes exist, or from the Gray06 and Gray01 defaults
 * otherwise. Its two observers are registered forever on WallpaperService live data while the view
 * is attached and removed on detach. The lifecycle overrides are final, so subclasses cannot break
 * that pairing.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import home.listeners.HomeLiveObserver
import home.listeners.MusicLiveObserver
import app.util.ui.getViewColor

open class DarkModeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * The initializer is always overwritten by init, which sets it on both branches.
     */
    var forceEnable: Boolean = true

    /**
     * lightColor and darkColor have no initializer, so init must assign both on every path.
     */
    @ColorInt
    var lightColor: Int

    @ColorInt
    var darkColor: Int

    /**
     * @see [onAttachedToWindow] [onDetachedFromWindow]
     */
    private val darkModeObserver = HomeLiveObserver(3, this)

    private val stateObserver = MusicLiveObserver(this,1)

    init {
        if (attrs != null) {
            // Index 2 is the light colour, 0 the dark colour and 1 forceEnable; reordering the
            // styleable shifts these.
            val typedArray: TypedArray = context.obtainStyledAttributes(attrs, com.drarotia.launcher.R.styleable.DarkModeTextView)
            lightColor = typedArray.getColor(2, R.color.Gray06.getViewColor(this))
            darkColor = typedArray.getColor(0, R.color.Gray01.getViewColor(this))
            forceEnable = typedArray.getBoolean(1, true)
            typedArray.recycle()
        } else {
            lightColor = R.color.Gray06.getViewColor(this)
            darkColor = R.color.Gray01.getViewColor(this)
            forceEnable = true
        }
    }

    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // observeForever ignores lifecycles, so the removal in onDetachedFromWindow is required to
        // stop updates.
        WallpaperService.instance.currentWallpaperAlias.observeForever(darkModeObserver)
        WallpaperService.instance.loopStateLiveData.observeForever(stateObserver)
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WallpaperService.instance.currentWallpaperAlias.removeObserver(darkModeObserver)
        WallpaperService.instance.loopStateLiveData.removeObserver(stateObserver)
    }
}
