/*
 * Shows and removes a draggable floating navigation bar through EasyWindow, and both operations
 * run as coroutines on CommonScope. The bar's position is stored under a separate preference key
 * for portrait and for landscape. A saved position places the bar by an offset from the top-left
 * corner. With no saved position, the bar sits just above the bottom edge. Cancelling the bar also
 * cancels FloatNavigationMusicService.
 */
package com.drarotia.launcher.service.floatball

import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcherv4.R
import app.util.ui.dpToPx
import kotlinx.coroutines.launch
import app.floatball.move.CarServiceClickListener
import com.drarotia.launcher.main.navigator.LockScreenClickListener
import com.drarotia.launcher.main.navigator.PluginMusicClickListener
import floatwindow.EasyWindow

class FloatNavigationBarService {


    companion object {
        /**
         * Lazily created shared instance, so the window reference and isShown are the same for
         * every caller.
         */
        val instance: FloatNavigationBarService by lazy {
            FloatNavigationBarService()
        }
    }

    private var floatWindow: EasyWindow<*>? = null

    var isShown = false

    /**
     * For example, in landscape this returns "FloatNavigationBarServiceMOVE_LAST_POSITION_land",
     * so each orientation keeps its own saved position.
     */
    fun getPositionKey(): String {
        return "FloatNavigationBarServiceMOVE_LAST_POSITION_" + if (ScreenUtils.isLandscape()) {
            "land"
        } else {
            "port"
        }
    }

    fun cancelGlobalFloatBall() {
        CommonScope.scope().launch {
            EasyWindow.cancelByTag("FloatNavigationBarService")
            floatWindow = null
            isShown = false
        }
        // Called directly, outside the launched block, so the music window is cancelled by this
        // method's caller.
        FloatNavigationMusicService.instance.cancelGlobalFloatBall()
    }

    /**
     * context goes only to the car service listener. The window itself is built from App.instance.
     */
    fun showGlobalFloatBall(context: Context) {
        CommonScope.scope().launch {
            if (isShown) {
                return@launch
            }
            // Set before the window is built, so repeated show calls return early until cancel
            // resets it.
            isShown = true
            if (floatWindow == null) {
                floatWindow = EasyWindow<EasyWindow<*>>(App.instance)
            }
            val floatBall: View = LayoutInflater.from(floatWindow!!.context)
                .inflate(R.layout.float_navigator_bar_theme1,
                    null)
            // The car service button is made visible and wired only when
            // PluginService.airPackageDetected is true. Otherwise it keeps the visibility set in
            // the layout.
            if (PluginService.airPackageDetected) {
                floatBall.findViewById<AppCompatImageView>(R.id.car_service)!!.visibility =
                    View.VISIBLE
                floatBall.findViewById<AppCompatImageView>(R.id.car_service)!!
                    .setOnClickListener(CarServiceClickListener(context))
            }
            // Code 1 tells the shared FloatClickListener that the navigation bar was tapped.
            floatBall.findViewById<AppCompatImageView>(R.id.home)!!
                .setOnClickListener(FloatClickListener(this@FloatNavigationBarService, 1))

            floatBall.findViewById<AppCompatImageView>(R.id.plugin_music)!!
                .setOnClickListener(PluginMusicClickListener())
            floatBall.findViewById<AppCompatImageView>(R.id.lock_screen)!!
                .setOnClickListener(LockScreenClickListener())
            val positionStr =
                SPUtils.getInstance().getString(getPositionKey(), "")
            LogUtils.i("navigatorBar positionStr=$positionStr")
            // A value such as "120,400" places the bar 120 px from the left edge and 400 px from
            // the top, because gravity is START or TOP.
            if (positionStr.isNotEmpty()) {
                val split = positionStr.split(',')
                val x = split[0].toInt()
                val y = split[1].toInt()
                val mLayoutParams = floatWindow!!
                mLayoutParams.setContentView(floatBall)
                mLayoutParams.setGravity(Gravity.START or Gravity.TOP)
                // x is written straight into windowParams and applied with update(), because no x
                // setter is called here.
                mLayoutParams.windowParams.x = x
                mLayoutParams.update()
                // Refresh the window on its handler after the x offset changed
                EasyWindow.HANDLER.postAtTime(Runnable { mLayoutParams.update() }, mLayoutParams,
                    SystemClock.uptimeMillis() + 0L)
                mLayoutParams.setYOffset(y)
                mLayoutParams.tag = "FloatNavigationBarService"
                mLayoutParams.setDraggable()
                mLayoutParams.show()
            } else {
                val mLayoutParams = floatWindow!!
                mLayoutParams.setContentView(floatBall)
                // With no saved position, the bar is placed at the bottom, 10 dp above the edge.
                mLayoutParams.setGravity(Gravity.BOTTOM)
                mLayoutParams.setYOffset(10.dpToPx(App.instance))
                mLayoutParams.tag = "FloatNavigationBarService"
                mLayoutParams.setDraggable()
                mLayoutParams.show()
            }
        }
    }
}
