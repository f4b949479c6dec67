/*
 * Keeps process-wide display switches for the launcher's windows and applies them to a Window.
 * applyStatusBarMode chooses by brand: Adayo devices go through applyNavigationBarVisibility, and
 * others go through applySystemUiVisibility on the decor view. applyFullScreen toggles
 * FLAG_FULLSCREEN and then queues postContentViewFix. Each set method writes its switch to both
 * the field, which the apply methods read, and an SPUtils preference, while isSwitchDpiScale,
 * getDpiScale and fullScreenFlag read only the preferences. Window calls run inside runCatching
 * and fail silently, except in applyNavigationBarVisibility, where a failure propagates.
 */
package com.drarotia.launcher.base.tools

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils

object UISwitch {
    @JvmField
    var lockScreenEnabled = false

    @JvmField
    var lastFocusLandscape = true

    @JvmField
    var hadWindowFocus = false

    @JvmField
    var fullScreenFlagD = true

    /**
     * Read by applyFullScreen and applyNavigationBarVisibility; true clears FLAG_FULLSCREEN and
     * shows the navigation and status bars.
     */
    @JvmField
    var fullScreenStatus = false

    /**
     * True makes applySystemUiVisibility write 0 and makes applyNavigationBarVisibility show both
     * bars.
     */
    @JvmField
    var fullScreenNavBar = false

    /**
     * Starts false and changes only through setSwitchDpiScale, while isSwitchDpiScale reads the
     * preference, so the two can differ until the setter runs.
     */
    @JvmField
    var switchDpiScale = false

    /**
     * Stays 0 until setDpiScale runs, which matches the default getDpiScale returns for the
     * preference.
     */
    @JvmField
    var dpiScale = 0f

    /** Layout flags GraphicZoomFrameLayout reads when its params are set. */
    @JvmField
    var isShowContentAndFooter = false

    @JvmField
    var isPortrait = false

    /**
     * Wrapped in lazy, so callers read it through .value; 0 clears every system UI flag.
     */
    @JvmField
    val navigationBarShowFlag = lazy { 0 }

    // Immersive sticky fullscreen with hidden navigation and status bars
    @JvmField
    val navigationBarHidenFlag = lazy { 5894 }

    fun postContentViewFix(window: Window) {
        // Only applied on the alps spm8666p1_64_car model
        if (Build.BRAND == "alps" && Build.MODEL == "spm8666p1_64_car") {
            kotlin.runCatching {
                val viewById = window.decorView.findViewById<View>(android.R.id.content)
                // Posting runs requestLayout after the current layout pass; if the content view is
                // missing, !! throws and runCatching absorbs the exception.
                viewById!!.post { viewById.requestLayout() }
            }
        }
    }

    fun applySystemUiVisibility(view: View) {
        kotlin.runCatching {
            if (fullScreenNavBar) {
                view.systemUiVisibility = 0
            } else {
                // Immersive sticky with hidden navigation bar
                view.systemUiVisibility = 4098
            }
        }
    }

    fun applyStatusBarMode(window: Window) {
        if (isAdayoDevice()) {
            applyNavigationBarVisibility(window)
        } else {
            kotlin.runCatching {
                if (Build.VERSION.SDK_INT >= 19) {
                    applySystemUiVisibility(window.decorView)
                }
            }
        }
    }

    fun applyFullScreen(window: Window) {
        kotlin.runCatching {
            if (fullScreenStatus) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            // Runs after the flag change so the content view is laid out again under the new
            // window flags.
            postContentViewFix(window)
        }
    }

    fun applyNavigationBarVisibility(window: Window) {
        if (fullScreenNavBar || fullScreenStatus) {
            // Writes only when the current flags differ, so repeated calls leave an unchanged
            // decor view alone; the status bar call below runs every time.
            if (window.decorView.systemUiVisibility != navigationBarShowFlag.value) {
                LogUtils.d("显示导航栏设置---")
                window.decorView.systemUiVisibility = navigationBarShowFlag.value
            }
            BarUtils.setStatusBarVisibility(window, true)
        } else {
            if (window.decorView.systemUiVisibility != navigationBarHidenFlag.value) {
                LogUtils.d("隐藏导航栏设置---")
                window.decorView.systemUiVisibility = navigationBarHidenFlag.value
            }
            BarUtils.setStatusBarVisibility(window, false)
        }
    }

    /**
     * The full-screen switch, kept in the "switch_full_screen" preference (default true) that
     * BaseActivity reads when it restores the bars.
     */
    var fullScreenFlag: Boolean
        get() = SPUtils.getInstance().getBoolean("switch_full_screen", true)
        set(value) {
            SPUtils.getInstance().put("switch_full_screen", value)
        }

    fun removeFullScreenSwitch() {
        // Once the key is removed, fullScreenFlag reads the default true again.
        if (SPUtils.getInstance().contains("switch_full_screen")) {
            SPUtils.getInstance().remove("switch_full_screen")
        }
    }

    fun isSwitchDpiScale(): Boolean {
        return SPUtils.getInstance().getBoolean("flag_switch_dpi_scale", false)
    }

    fun getDpiScale(): Float {
        return SPUtils.getInstance().getFloat("flag_dpi_scale", 0f)
    }

    /** Adayo head units take the bars through applyNavigationBarVisibility alone, as applyStatusBarMode does. */
    fun isNavigationBarMode(): Boolean = isAdayoDevice()

    fun isAdayoDevice(): Boolean {
        // A failure reading the brand yields false, which sends applyStatusBarMode down the
        // systemUiVisibility path.
        return kotlin.runCatching { Build.BRAND == "Adayo" }.getOrDefault(false)
    }

    fun setSwitchDpiScale(switch_dpi_scale: Boolean) {
        this.switchDpiScale = switch_dpi_scale
        SPUtils.getInstance().put("flag_switch_dpi_scale", switch_dpi_scale)
    }

    fun setDpiScale(dpi_scale: Float) {
        this.dpiScale = dpi_scale
        SPUtils.getInstance().put("flag_dpi_scale", dpi_scale)
    }

    fun setFullScreenStatus(full_screen_status_switch: Boolean) {
        this.fullScreenStatus = full_screen_status_switch
        SPUtils.getInstance().put("full_screen_status_switch", full_screen_status_switch)
    }

    fun setFullScreenNavBar(full_screen_nav_bar_switch: Boolean) {
        this.fullScreenNavBar = full_screen_nav_bar_switch
        SPUtils.getInstance().put("full_screen_nav_bar_switch", full_screen_nav_bar_switch)
    }

}
