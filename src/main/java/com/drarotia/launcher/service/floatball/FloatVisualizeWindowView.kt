/*
 * Holds one visualizer window that spans the screen width at the bottom edge, shown and hidden on
 * a coroutine scope. showGlobalFloatBall sets the showing flag, builds or reuses the window and
 * registers a theme listener. cancelGlobalFloatBall closes the window by tag, unregisters that
 * same listener and clears the flag.
 */
package com.drarotia.launcher.service.floatball

import android.content.Context
import android.view.Gravity
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.home.visualize.WindowVisualizeView
import com.drarotia.launcher.service.theme.ThemeService
import app.util.ui.getScreenHeight
import app.util.ui.getScreenWidth
import floatwindow.EasyWindow
import kotlinx.coroutines.launch

class FloatVisualizeWindowView {

  companion object {

    /**
     * A Lazy object rather than a delegate, so callers read instance.value.
     */
    val instance = lazy { FloatVisualizeWindowView() }

    // 保存上一次移动后的位置
    private const val MOVE_LAST_POSITION = "MOVE_LAST_POSITION"
  }

  private val globalSwitch = MutableLiveData<Boolean>()

  private // 是否已经显示悬浮窗
  var showing = false

  private var floatWindow: EasyWindow<*>? = null

  /**
   * One instance is kept for the object's life, so the remove in cancel matches the add in show.
   */
  private val themeListener = EmptyThemeListener()

  fun cancelGlobalFloatBall() {
    CommonScope.scope().launch {
      EasyWindow.cancelByTag(this@FloatVisualizeWindowView::class.java.simpleName)
      ThemeService.instance.listeners.remove(themeListener)
      showing = false
    }
  }

  fun showGlobalFloatBall(context: Context) {
    CommonScope.scope().launch {
      // Repeat calls are ignored until cancel resets the flag.
      if (!showing) {
        showing = true
        if (floatWindow == null) {
          floatWindow = EasyWindow<EasyWindow<*>>(App.instance)
        }

        val lastPosition =
          SPUtils.getInstance().getString(MOVE_LAST_POSITION, "")

        val defaultSw = getScreenWidth(App.instance)
        val defaultSh = getScreenHeight(App.instance)

        floatWindow!!.apply {
          setContentView(WindowVisualizeView(context, null))
          setGravity(Gravity.BOTTOM)
          setYOffset(0)
          tag = this@FloatVisualizeWindowView::class.java.simpleName
          setWidth(defaultSw)
          show()
        }

        ThemeService.instance.listeners.add(themeListener)
      }
    }
  }
}
