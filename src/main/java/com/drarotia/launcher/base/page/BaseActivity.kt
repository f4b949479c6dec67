/*
 * A launcher activity base that forces landscape, adapts screen density, builds its content view
 * and loads saved display switches into the shared UISwitch state. onCreate reads the full-screen,
 * nav-bar and lock-screen settings from SPUtils into UISwitch. Each time the window gains focus,
 * applyWindowMode applies those settings to the window and posts KEY_WINDOW_SIZE_APPLY.
 * backgroundView's alpha is set from a 0–100 progress or restored from the saved light progress.
 */
package com.drarotia.launcher.base.page

import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.tools.UISwitch
import me.jessyan.autosize.AutoSizeCompat
import app.util.ui.showView
import app.util.LauncherHelper

abstract class BaseActivity : AppCompatActivity() {

    var backgroundView: ImageView? = null

    @get:JvmName("contentViewValue") @set:JvmName("contentViewValue")
    var contentView: View? = null

    companion object {
        const val DEFAULT_STATE = 0
    }

    init {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenUtils.setLandscape(this)
        // The density conversion runs only on the main looper, and any exception it throws is
        // swallowed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            kotlin.runCatching {
                AutoSizeCompat.autoConvertDensityOfGlobal(resources)
            }
        }
        // getLayoutId is checked first. With its default of -1, the subclass must supply the view
        // through createContentView instead.
        contentView = if (getLayoutId() == -1) {
            createContentView()
        } else {
            layoutInflater.inflate(getLayoutId(), null, false)
        }
        setContentView(contentView)
        // initViews runs before restoreBackgroundAlpha, so a backgroundView assigned there is the
        // one whose alpha gets restored. If it is assigned later, the restore finds null and does
        // nothing.
        initViews()
        restoreBackgroundAlpha()
        UISwitch.setFullScreenStatus(
            SPUtils.getInstance().getBoolean("full_screen_status_switch", false)
        )
        // When switch_full_screen is off, the nav-bar flag is forced true for this run; the saved
        // nav-bar setting stays for when the switch is turned on again.
        UISwitch.fullScreenNavBar =
            if (SPUtils.getInstance().getBoolean("switch_full_screen", true)) {
                SPUtils.getInstance().getBoolean("full_screen_nav_bar_switch", false)
            } else {
                true
            }
        // The lock-screen flag is read with a default of false and then written back, so a missing
        // key becomes a stored false.
        UISwitch.lockScreenEnabled =
            SPUtils.getInstance().getBoolean("switch_lock_screen", false)
        SPUtils.getInstance().put("switch_lock_screen", UISwitch.lockScreenEnabled)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The first focus gain seen by UISwitch applies the window mode at once. Later gains
            // wait 1000 ms, but only when the orientation differs from the one recorded at the
            // previous focus gain.
            var delay = 0L
            if (!UISwitch.hadWindowFocus) {
                UISwitch.hadWindowFocus = true
            } else {
                // give an orientation change time to settle
                if (ScreenUtils.isLandscape() != UISwitch.lastFocusLandscape) {
                    delay = 1000L
                }
            }
            // The orientation is recorded on every focus gain, so the next comparison is always
            // against the most recent one.
            UISwitch.lastFocusLandscape = ScreenUtils.isLandscape()
            window.decorView.postDelayed({ applyWindowMode() }, delay)
        }
    }

    abstract fun initViews()

    open fun createContentView(): View? {
        return null
    }

    open fun getLayoutId(): Int {
        return -1
    }

    fun applyWindowMode() {
        if (UISwitch.isNavigationBarMode()) {
            UISwitch.applyNavigationBarVisibility(window)
        } else {
            UISwitch.applyFullScreen(window)
            UISwitch.applyStatusBarMode(window)
        }
        BusUtils.post("KEY_WINDOW_SIZE_APPLY")
    }

    fun setBackgroundAlpha(progress: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Alpha falls linearly from 153 at progress 0 to 0 at progress 100. For example,
            // progress 50 gives 255 × 0.5 × 0.6 = 76.5, which truncates to 76.
            backgroundView?.imageAlpha = (255 * (1 - progress.toDouble() / 100) * 0.6).toInt()
        } else {
            backgroundView?.setAlpha((255 * (1 - progress.toDouble() / 100) * 0.6).toInt())
        }
        backgroundView?.showView()
    }

    override fun onResume() {
        super.onResume()
        // The keep-screen-on flag is added again on every resume and is not cleared anywhere in
        // this class.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    fun restoreBackgroundAlpha() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The saved light progress is used directly as the alpha value, without the scaling
            // that setBackgroundAlpha applies.
            backgroundView?.imageAlpha = LauncherHelper.getLightProgress(applicationContext)
        } else {
            backgroundView?.setAlpha(LauncherHelper.getLightProgress(applicationContext))
        }
        backgroundView?.showView()
    }
}
