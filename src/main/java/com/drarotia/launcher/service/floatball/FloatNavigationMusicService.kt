/*
 * Singleton that shows and hides one draggable music window on a coroutine scope, gated by a saved
 * preference. The showing flag stops repeat shows until cancelGlobalFloatBall clears it, and the
 * shared tag lets cancelByTag find the window. A saved "x,y" string for the current orientation
 * restores the last spot; otherwise the window sits near the bottom.
 */
package com.drarotia.launcher.service.floatball

import android.content.Context
import android.os.SystemClock
import android.util.Log
import android.view.Gravity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.home.plugin.WindowFloatMusicPlugin
import app.util.ui.dpToPx
import floatwindow.EasyWindow
import kotlinx.coroutines.launch

class FloatNavigationMusicService {

  var floatWindow: EasyWindow<*>? = null

  private // 是否已经显示悬浮窗
  var showing = false

  companion object {

    val instance by lazy { FloatNavigationMusicService() }

    @JvmStatic
    fun lastPositionKey() =
      "FloatNavigationMusicServiceMOVE_LAST_POSITION_" + if (ScreenUtils.isLandscape()) "land" else "port"
  }

  fun cancelGlobalFloatBall() {
    CommonScope.scope().launch {
      EasyWindow.cancelByTag(this@FloatNavigationMusicService::class.java.simpleName)
      showing = false
    }
  }

  fun showGlobalFloatBall(context: Context) {
    CommonScope.scope().launch {
      val showPupLyric = SPUtils.getInstance().getBoolean("key_map_pup_lyric_show_state", true)
      // Set before the window is built, so a second call while it is shown does nothing; when the
      // preference is false nothing is shown and the flag stays unchanged.
      if (showPupLyric && !showing) {
        showing = true
        // Created once and reused; each show replaces its content view.
        if (floatWindow == null) {
          floatWindow = EasyWindow<EasyWindow<*>>(App.instance)
        }

        val positionStr = SPUtils.getInstance().getString(lastPositionKey(), "")
        Log.i("zero", "positionStr=${positionStr}")
        if (positionStr.isNotEmpty()) {
          // Example: "120,480" gives x 120 and y 480; a string without a comma, or with
          // non-integer parts, throws here.
          val position = positionStr.split(',')
          val lastPositionX = position[0].toInt()
          val lastPositionY = position[1].toInt()

          floatWindow!!.apply {
            setContentView(WindowFloatMusicPlugin(context))
            setGravity(Gravity.START or Gravity.TOP)
            windowParams.x = lastPositionX
            cancelUpdate()
            // 更新悬浮窗位置
            EasyWindow.HANDLER.postAtTime(Runnable { update() }, this, SystemClock.uptimeMillis())
            setYOffset(lastPositionY)
            setWidth(dpToPx(350, App.instance))
            tag = this@FloatNavigationMusicService::class.java.simpleName
            setDraggable()
            show()
          }
        } else {
          floatWindow!!.apply {
            setContentView(WindowFloatMusicPlugin(context))
            setGravity(Gravity.BOTTOM)
            setYOffset(dpToPx(60, App.instance))
            setWidth(dpToPx(350, App.instance))
            tag = this@FloatNavigationMusicService::class.java.simpleName
            setDraggable()
            show()
          }
        }
      }
    }
  }

}
