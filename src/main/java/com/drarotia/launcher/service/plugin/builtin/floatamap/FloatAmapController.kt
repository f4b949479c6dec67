/*
 * Shows an external map app's floating picture-in-picture window over the launcher and hides it
 * again. It does this by broadcasting show and close intents that carry pixel bounds, and by
 * drawing a corner overlay window at the same rectangle. Bounds come from preferences: a stored
 * origin rectangle plus a stored offset. showMapDefault adds the two directly, while showMap
 * recomputes x and width from the screen width. Both set pendingReopen and then call
 * showMapWindow, which either relaunches the source app or places the overlay and, 100 ms later,
 * sends the show broadcast. hideMap removes the overlay, broadcasts close and cancels the global
 * float ball.
 */
package com.drarotia.launcher.service.plugin.builtin.floatamap

import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.plugin.builtin.bean.LocationSizeBean
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.system.log.logWithType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.main.FeatureFlags
import app.util.TimeUtils2
import codec.Base64Decoder
import app.util.ui.dpToPx
import window.WindowUtil

/**
 * Callers reach it through the lazy companion instance, so pendingReopen, checkJob and the
 * map-mode LiveData are shared between them.
 */
class FloatAmapController {

    companion object {
        val instance by lazy {
            FloatAmapController()
        }

        /**
         * 获取高德悬浮窗原始位置
         */
        fun getOriginLocation(): LocationSizeBean {
            // Every key goes through TimeUtils2.getThemeKey before lookup, and a missing key reads
            // 0, so an unsaved origin yields a zero-size rectangle at 0,0.
            val x = SPUtils.getInstance()
                .getInt(TimeUtils2.getThemeKey("key_float_map_location_origin_x"), 0)
            val y = SPUtils.getInstance()
                .getInt(TimeUtils2.getThemeKey("key_float_map_location_origin_y"), 0)
            val w = SPUtils.getInstance()
                .getInt(TimeUtils2.getThemeKey("key_float_map_location_origin_width"), 0)
            val h = SPUtils.getInstance()
                .getInt(TimeUtils2.getThemeKey("key_float_map_location_origin_height"), 0)
            return LocationSizeBean(x, y, w, h)
        }

        /**
         * 获取高德悬浮窗调整后变化量
         */
        fun getOffsetLocation(): LocationSizeBean {
            // Offsets also default to 0, so when no adjustment has been stored the origin
            // rectangle is used unchanged.
            val x = SPUtils.getInstance()
                .getInt(TimeUtils2.getThemeKey("key_float_map_location_offset_x"), 0)
            val y = SPUtils.getInstance()
                .getInt(TimeUtils2.getThemeKey("key_float_map_location_offset_y"), 0)
            val w = SPUtils.getInstance()
                .getInt(TimeUtils2.getThemeKey("key_float_map_location_offset_width"), 0)
            val h = SPUtils.getInstance()
                .getInt(TimeUtils2.getThemeKey("key_float_map_location_offset_height"), 0)
            return LocationSizeBean(x, y, w, h)
        }

        /**
         * Only the origin is written here; the offset keys read above are not written by this
         * class.
         */
        fun saveOriginLocation(x: Int, y: Int, w: Int, h: Int) {
            SPUtils.getInstance().put(TimeUtils2.getThemeKey("key_float_map_location_origin_x"), x)
            SPUtils.getInstance().put(TimeUtils2.getThemeKey("key_float_map_location_origin_y"), y)
            SPUtils.getInstance()
                .put(TimeUtils2.getThemeKey("key_float_map_location_origin_width"), w)
            SPUtils.getInstance()
                .put(TimeUtils2.getThemeKey("key_float_map_location_origin_height"), h)
        }
    }

    /**
     * Both actions are sent as implicit broadcasts with no target package, so any receiver
     * registered for them gets the bounds.
     */
    val showMapAction = "com.autonavi.plus.showmap"

    val closeMapAction = "com.autonavi.plus.closemap"

    /**
     * 地图模式
     */
    val mapModeLive = MutableLiveData<Int>()

    /**
     * Refers to the same object as mapModeLive, so observers of either see the same updates.
     */
    val mapModeLiveData: MutableLiveData<Int> = mapModeLive

    /**
     * Holds the delayed return-to-MainActivity coroutine, which is cancelled before a new one
     * starts so repeated reopen requests do not queue several returns.
     */
    var checkJob: Job? = null

    /**
     * 是否重新打开app
     */
    var pendingReopen = false

    fun hideMap() {
        LogUtils.i("hideMap")

        // 移除高德悬浮窗圆角遮罩
        FloatAmapCornerService.instance
        val cornerWindow = FloatAmapCornerWindow.instance
        val cornerView = cornerWindow.corner
        // Only a view that is attached to a window is removed and cleared. Resetting corner to
        // null makes the next showMapWindow add a fresh view instead of updating a detached one.
        if (cornerView != null && cornerView.parent != null) {
            cornerWindow.windowManager.removeView(cornerView)
            cornerWindow.corner = null
        }

        // 发广播hideAmap
        App.instance.sendBroadcast(Intent(closeMapAction))

        // 清除界面悬浮球显示
        FloatMoveService.instance.cancelGlobalFloatBall()
    }

    fun showMapWindow(originX: Int, originY: Int, width: Int, height: Int) {
        // The checks run in order: wallpaper lock screen, map mode (only 2 continues, so the
        // default 0 stops here), privacy flag, settings dialog, then reopen.
        if (WindowUtil.isShowWallpaperLockScreen) return
        val mode = mapMode
        //地图画中画开关未开启不显示
        if (mode != 2) {
            LogUtils.i("地图画中画开关未开启")
            return
        }

        //隐私弹窗未显示过不显示
        val showPrivacy = SPUtils.getInstance().getBoolean("key_privacy_show", false)
        if (!showPrivacy) {
            LogUtils.i("隐私弹窗未显示")
            return
        }

        // 桌面设置弹窗显示中不显示
        if (LauncherSettingFragment.isLauncherSettingPending) {
            LogUtils.i("桌面设置弹窗显示中")
            return
        }

        // 需要重新打开app时，拉起画中画应用，稍后再回到桌面
        if (pendingReopen) {
            // pendingReopen is cleared before launching, so the next call after returning to the
            // launcher shows the map instead of relaunching again.
            pendingReopen = false
            checkJob?.cancel()
            val curPipPkgName = PipMapManager.instance.getSourcePackage()
            LogUtils.i("重新打开app curPipPkgName=$curPipPkgName")
            AppUtils.launchApp(curPipPkgName)
            checkJob = CommonScope.scope().launch {
                delay(3000L)
                val intent = Intent()
                // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
                // The component is named explicitly by package and class.
                intent.setClassName("com.drarotia.launcherv4", "com.drarotia.launcher.main.MainActivity")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                App.instance.startActivity(intent)
            }
            return
        }

        if (SPUtils.getInstance().getBoolean("home_system_last_show_state")) {
            BusUtils.post("plugin", PluginNotify.Time)
        }

        "显示悬浮版高德 originX=$originX,originY=$originY".logWithType("type_float_amap")

        // These are right and bottom edges, e.g. originX 100 and width 400 give endX 500.
        val endX = originX + width
        val endY = originY + height

        // 显示高德悬浮窗圆角遮罩
        val cornerService = FloatAmapCornerService.instance
        // A null state counts as off, so no corner overlay is drawn until stateLive is set true.
        if (cornerService.stateLive.value ?: false) {
            val cornerWindow = FloatAmapCornerWindow.instance
            // Below API 23 overlay permission is granted at install time, so only newer releases
            // check PermissionUtils.isGrantedDrawOverlays.
            if (!WindowUtil.isShowWallpaperLockScreen && !Base64Decoder.lockScreenShowing &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || PermissionUtils.isGrantedDrawOverlays())
            ) {
                cornerWindow.windowParams.x = originX
                cornerWindow.windowParams.y = originY
                cornerWindow.windowParams.width = endX - originX
                cornerWindow.windowParams.height = endY - originY
                val cornerView = cornerWindow.corner
                // The first show adds the view to the WindowManager; later shows reuse it and only
                // move or resize it with updateViewLayout.
                if (cornerView == null) {
                    val newView = FloatAmapCorner(App.instance)
                    cornerWindow.corner = newView
                    cornerWindow.windowManager.addView(newView, cornerWindow.windowParams)
                } else {
                    cornerWindow.windowManager.updateViewLayout(cornerView, cornerWindow.windowParams)
                }
            }
        }

        // 延迟通知高德显示地图
        CommonScope.scope().launch {
            delay(100)
            // The extras are inset by 5dp on every side, and w and h carry right and bottom edges,
            // not sizes. For example, origin 100,50 and size 400x300 with 5dp = 10px give x=110,
            // y=60, w=490, h=340.
            val x = originX + dpToPx(5, App.instance)
            val y = originY + dpToPx(5, App.instance)
            val w = endX - dpToPx(5, App.instance)
            val h = endY - dpToPx(5, App.instance)
            val intent = Intent(showMapAction)
            intent.putExtra("x", x)
            intent.putExtra("y", y)
            intent.putExtra("w", w)
            intent.putExtra("h", h)
            //如果当前丢失焦点或者正在显示锁屏界面，不需要显示地图
            if (WindowUtil.isShowWallpaperLockScreen || Base64Decoder.lockScreenShowing || !FeatureFlags.windowFocus) {
                LogUtils.i(
                    "showMapInternal-->当前丢失焦点或在锁屏界面，无需显示 " +
                            "mHasFocus=${FeatureFlags.windowFocus}，" +
                            "WindowUtil.isShowWallpaperLockScreen=${WindowUtil.isShowWallpaperLockScreen}," +
                            "lockScreenShowing=${Base64Decoder.lockScreenShowing}"
                )
                return@launch
            }

            // The overlay was already placed above, so when this check stops the broadcast the
            // corner window stays shown without a map.
            App.instance.sendBroadcast(intent)

            //地图显示后重新显示悬浮球
            delay(100)
            val floatBallService = FloatBallService.instance
            // The ball is removed and shown again only when it is both marked visible and
            // currently shown, 100 ms after the map broadcast.
            if (floatBallService.visibleData.value == true && floatBallService.isShown) {
                floatBallService.cancelGlobalFloatBall()
                floatBallService.showWithOverlayPermission(true)
            }
        }

    }

    /**
     * The origin and offset are summed field by field, e.g. origin x 40 with offset x -8 gives x
     * 32.
     */
    fun showMapDefault(openApp: Boolean) {
        pendingReopen = openApp
        val originLocationSizeBean = getOriginLocation()
        val offsetLocationSizeBean = getOffsetLocation()
        val originX = originLocationSizeBean.x + offsetLocationSizeBean.x
        val originY = originLocationSizeBean.y + offsetLocationSizeBean.y
        val width = originLocationSizeBean.width + offsetLocationSizeBean.width
        val height = originLocationSizeBean.height + offsetLocationSizeBean.height
        showMapWindow(originX, originY, width, height)
    }

    fun showMap(openApp: Boolean, pluginShow: Boolean) {
        LogUtils.i("showMap-->openApp=$openApp,pluginShow=$pluginShow")
        pendingReopen = openApp
        val originLocationSizeBean = getOriginLocation()
        val offsetLocationSizeBean = getOffsetLocation()
        var originX = originLocationSizeBean.x
        // With pluginShow the map starts 14dp to the right of the origin rectangle's right edge.
        // The width then fills to 14dp short of the screen edge. For example, on a 1920px screen
        // with 14dp = 28px, origin x 40 and width 600 give x 668 and width 1224; without
        // pluginShow they give x 40 and width 1852.
        if (pluginShow) {
            originX = originLocationSizeBean.x + originLocationSizeBean.width + dpToPx(14, App.instance)
        }
        val originWidth = ScreenUtils.getScreenWidth() - dpToPx(14, App.instance) - originX
        LogUtils.i("showMap-->pluginShow=$pluginShow,screenWidth=${ScreenUtils.getScreenWidth()},originWidth=$originWidth")
        "showMap pluginShow=$pluginShow,screenWidth=${ScreenUtils.getScreenWidth()},originWidth=$originWidth".logWithType("type_float_amap")
        showMapWindow(
            originX + offsetLocationSizeBean.x,
            originLocationSizeBean.y + offsetLocationSizeBean.y,
            originWidth + offsetLocationSizeBean.width,
            originLocationSizeBean.height + offsetLocationSizeBean.height,
        )
    }

    /**
     * Reads 0 until loadMapMode or a set runs, so showMapWindow returns early until then. A set is
     * persisted before updating the LiveData; setting its value must happen on the main thread.
     */
    var mapMode: Int
        get() = mapModeLive.value ?: 0
        set(mode) {
            SPUtils.getInstance().put("key_map_mode", mode)
            mapModeLive.value = mode
        }

    /**
     * A missing key gives 0, which showMapWindow treats as off. Like the setter, this assigns
     * LiveData.value and so must run on the main thread.
     */
    fun loadMapMode() {
        mapModeLive.value = SPUtils.getInstance().getInt("key_map_mode", 0)
    }
}
