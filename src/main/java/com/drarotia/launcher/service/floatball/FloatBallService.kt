/*
 * Manages one global floating-ball overlay window: it shows it once overlay permission allows,
 * hides it, moves it back to a saved position, and restyles its icon and background. The position
 * is stored in SPUtils under "LAST_POSITION" as "x,y", and the visibility preference under
 * "key_float_ball_ui_show", which is also mirrored into LiveData. Showing, cancelling and
 * restyling each run in a CommonScope coroutine against the shared easyWindow, and isShown stops a
 * second show. The usual path is setUiShow, then showWithOverlayPermission, then
 * showGlobalFloatBall, which in turn calls updateIcon and updateBackground and registers a theme
 * listener once.
 */
package com.drarotia.launcher.service.floatball

import android.annotation.SuppressLint
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.main.FeatureFlags
import app.util.ui.dpToPx
import app.util.ui.getScreenHeight
import app.util.ui.getScreenWidth
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcher.service.floatball.lib.draggable.SpringDraggable
import com.drarotia.launcher.service.floatball.view.FloatBallView
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcherv4.R
import device.DeviceInfo
import kotlinx.coroutines.launch
import floatwindow.EasyWindow

class FloatBallService {

    /**
     * Created on the first show and set to null on cancel; every method that reads it does nothing
     * while it is null.
     */
    var easyWindow: EasyWindow<*>? = null
    /**
     * Set before the window is built and cleared only by cancelGlobalFloatBall, so later show
     * calls return early until then.
     */
    var isShown = false
    /**
     * Stops the theme listener being added again on each show/cancel cycle, because cancelling
     * never removes it.
     */
    private var themeListenerAdded = false
    /**
     * Holds null until restoreUiShow or setUiShow assigns it.
     */
    private val visibleLiveData = MutableLiveData<Boolean>()
    val visibleData: LiveData<Boolean>
        get() = visibleLiveData

    @SuppressLint("InternalInsetResource")
    fun getStatusBarHeight(): Int {
        // 获取状态栏高度
        return easyWindow?.let { w ->
            val resourceId = w.context.resources.getIdentifier("status_bar_height", "dimen", "android")
            w.context.resources.getDimensionPixelSize(resourceId)
        } ?: 0
    }

    /**
     * Parses the saved "x,y" and passes the saved x, the screen edge nearest it, and the raw y to
     * animateTo. For example, with a width of 1080 and x=700 (at least 540), the edge chosen is
     * 1080 minus 52dp; x=300 gives 0.
     */
    fun restoreLastPosition() {
        val position = SPUtils.getInstance().getString("LAST_POSITION", "")
        if (position.isNotEmpty()) {
            val points = position.split(",")
            val x = points[0].toInt()
            val y = points[1].toInt()
            easyWindow?.let { w ->
                val draggable = w.draggable
                if (draggable is SpringDraggable) {
                    val screenWidth = ScreenUtils.getScreenWidth()
                    val right = screenWidth - dpToPx(52, App.context)
                    val left = 0
                    draggable.animateTo(
                        x.toFloat(),
                        (if (x < screenWidth / 2) left else right).toFloat(),
                        y.toFloat()
                    )
                }
            }
        }
    }

    /**
     * Unlike restoreLastPosition, this passes the saved x as both x arguments, so there is no edge
     * snap, and it clamps y first.
     */
    fun restoreLastPositionSpring() {
        val position = SPUtils.getInstance().getString("LAST_POSITION", "")
        if (position.isNotEmpty()) {
            val points = position.split(",")
            val x = points[0].toInt()
            val y = points[1].toInt()
            easyWindow?.let { w ->
                val draggable = w.draggable
                if (draggable is SpringDraggable) {
                    draggable.animateTo(x.toFloat(), x.toFloat(), clampY(y).toFloat())
                }
            }
        }
    }

    /**
     * Keeps y within [status bar height, screen height minus status bar height] in full-screen
     * mode, and within [0, screen height] otherwise. For example, in full-screen mode with a 60px
     * bar and a 2000px screen, y=30 becomes 60, y=1990 becomes 1940, and y=500 stays 500.
     */
    fun clampY(y: Int): Int {
        var area = if (UISwitch.fullScreenStatus) getStatusBarHeight() else 0
        if (y < area) {
            return area
        } else {
            area = if (UISwitch.fullScreenStatus) {
                ScreenUtils.getScreenHeight() - getStatusBarHeight()
            } else {
                ScreenUtils.getScreenHeight()
            }
            return if (y > area) {
                area
            } else {
                y
            }
        }
    }

    fun showGlobalFloatBall() {

        // On these two device models nothing is shown and isShown stays false.
        if (DeviceInfo.isT10 || DeviceInfo.isT11) {
            return
        }

        CommonScope.scope().launch {
            if (isShown) return@launch

            isShown = true

            // An existing window object is reused; only a missing one is created.
            if (easyWindow == null) {
                easyWindow = EasyWindow<EasyWindow<*>>(App.context)
            }

            val position = SPUtils.getInstance().getString("LAST_POSITION", "")
            val screenWidth = getScreenWidth(App.context)
            var x = 0
            // Without a saved position the ball starts 172dp above the bottom on the start edge.
            var y = getScreenHeight(App.context) - dpToPx(172, App.context)
            var gravity = Gravity.START

            if (position.isNotEmpty()) {
                val points = position.split(",")
                x = points[0].toInt()
                y = points[1].toInt()
                // The saved x only picks the side. With a width of 1080, x=540 or more gives END;
                // x is never applied as an offset, only y.
                if (x >= screenWidth / 2) {
                    gravity = Gravity.END
                }
            }

            val window = easyWindow!!
            // A fresh FloatBallView is set on every show, so the findViewById lookups in
            // updateIcon and updateBackground resolve against it.
            window.contentView = FloatBallView(App.context.applicationContext)
            window.apply {
                this.gravity = Gravity.TOP or gravity
                // This tag must match the one passed to EasyWindow.cancel in
                // cancelGlobalFloatBall.
                this.tag = "FloatBallService"
                setYOffset(clampY(y))
                // A new SpringDraggable is set on each show; the restore methods only act when the
                // draggable is of this type.
                this.draggable = SpringDraggable(0)
                show()
            }

            // The icon is first drawn in foreground mode, so it may show the light-app icon.
            updateIcon(true)

            // 更新悬浮球
            updateBackground()

            // 监听主题变化
            val service = ThemeService.instance
            if (!themeListenerAdded) {
                themeListenerAdded = true
                // Every theme change after this repaints the background of whatever window is
                // current, including windows shown later.
                service.listeners.add(object : ThemeService.ThemeListener {
                    override fun onThemePrepare() {}
                    override fun onThemeApplied() {
                        // 更新悬浮球
                        updateBackground()
                    }
                })
            }
        }
    }

    fun cancelGlobalFloatBall() {
        CommonScope.scope().launch {
            // Cancels by the shared tag, then resets state so the next show builds a new window.
            EasyWindow.cancel("FloatBallService")
            easyWindow = null
            isShown = false
        }
    }

    fun showWithOverlayPermission(checkPermission: Boolean) {
        // Below API 23 there is no runtime overlay permission, so the ball is shown directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            showGlobalFloatBall()
            return
        }

        if (PermissionUtils.isGrantedDrawOverlays()) {
            showGlobalFloatBall()
            return
        }

        // With checkPermission false, a missing permission simply leaves the ball hidden.
        if (!checkPermission) {
            return
        }

        PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                showGlobalFloatBall()
            }

            // A denial leaves the ball hidden; the stored preference and LiveData still say shown.
            override fun onDenied() {}
        })
    }

    fun setUiShow(isShow: Boolean) {
        // The preference is saved before acting, so it survives even if showing is blocked.
        SPUtils.getInstance().put("key_float_ball_ui_show", isShow)
        // Uses the LiveData value setter, so this must be called on the main thread.
        visibleLiveData.value = isShow

        if (isShow) {
            showWithOverlayPermission(checkPermission = true)
        } else {
            cancelGlobalFloatBall()
        }
    }

    fun isUiShow(): Boolean {
        // Defaults to shown when no value has been set yet.
        return visibleLiveData.value ?: true
    }

    fun restoreUiShow() {
        visibleLiveData.value = SPUtils.getInstance().getBoolean("key_float_ball_ui_show", true)
    }

    /**
     * Shows the light-app icon only when isForeground is true, the feature flag is on and the
     * alias LiveData has a value; otherwise it shows the theme icon.
     */
    fun updateIcon(isForeground: Boolean) {
        CommonScope.scope().launch {
            easyWindow?.let { window ->
                val icon: ImageView = window.findViewById(R.id.icon)
                val lightApp: ImageView = window.findViewById(R.id.light_app)
                val themeBean = SkinService.instance.currentThemeBean
                val lightAppMode = isForeground && FeatureFlags.lightAppEnabled
                val lightAppInfo = if (lightAppMode) LightAppContainerActivity.liveAppAlias.value else null
                if (lightAppInfo != null) {
                    loadImageWithDefaults(
                        iv = lightApp,
                        image = lightAppInfo.icon
                    )
                    icon.visibility = View.GONE
                    lightApp.visibility = View.VISIBLE
                }else {
                    // 轻应用模式下没有主题时也加载默认图标
                    if (lightAppMode || themeBean != null) {
                        when (themeBean) {
                            is Theme1Bean -> {
                                val image = if (ScreenUtils.isLandscape())
                                    themeBean.landBean?.floatBall
                                else
                                    themeBean.portBean?.floatBall
                                // A theme path that is not an existing file, null included, falls
                                // back to the bundled float-ball drawable.
                                if (!FileUtils.isFile(image)) {
                                    loadResourceId(icon, R.drawable.ic_float_ball)
                                } else {
                                    loadImageWithDefaults(iv = icon, image = image)
                                }
                            }
                            is Theme2Bean -> {
                                val image = if (ScreenUtils.isLandscape())
                                    themeBean.landBean?.floatBall
                                else
                                    themeBean.portBean?.floatBall
                                if (!FileUtils.isFile(image)) {
                                    loadResourceId(icon, R.drawable.ic_float_ball)
                                } else {
                                    loadImageWithDefaults(iv = icon, image = image)
                                }
                            }
                            else -> {
                                loadResourceId(icon, R.drawable.ic_float_ball)
                            }
                        }
                    }
                    icon.visibility = View.VISIBLE
                    lightApp.visibility = View.GONE
                }
            }
        }
    }

    private fun updateBackground() {
        CommonScope.scope().launch {
            easyWindow?.let { window ->
                val bgContainer: View = window.findViewById(R.id.float_ball_bg)
                // 默认
                val bg = R.drawable.shape_float_ball_bg
                // Night mode picks the night shape; otherwise the default shape is used.
                if (ThemeService.isNightMode()) {
                    // 黑暗
                    bgContainer.setBackgroundResource(R.drawable.shape_float_ball_bg_night)
                } else {
                    bgContainer.setBackgroundResource(bg)
                }
            }
        }
    }

    companion object {
        /**
         * A lazily created single instance, so isShown, easyWindow and the listener flag are
         * shared by every caller.
         */
        val instance by lazy { FloatBallService() }
    }

}
