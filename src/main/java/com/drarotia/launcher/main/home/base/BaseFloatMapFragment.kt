/*
 * Keeps a floating map window and a LanriVia plugin window lined up over placeholder containers
 * and shows or hides them as the fragment's lifecycle changes and bus events arrive. On resume,
 * delayed runnables on mainHandler read where mapPipView and lanriViaView sit on screen and pass
 * that position to FloatAmapController and LanriViaWindow. Pause and loss of window focus hide the
 * windows and drop every pending callback. After saving the map origin, the map runnable posts
 * key_restore_float_amap_show_state, which this class handles itself, so the position is stored
 * before the map is shown. When mapMode is not 2, mapPipView is shown or hidden from a stored
 * boolean instead.
 */
package com.drarotia.launcher.main.home.base

import androidx.fragment.app.FragmentContainerView
import app.main.FeatureFlags
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.lanrivia.LanriViaWindow
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import codec.Base64Decoder
import app.util.ui.hideInvisible
import app.util.ui.showView
import app.files.BudingSwitch as StatusBarSwitch

abstract class BaseFloatMapFragment : BaseFragment() {

    companion object {
        const val DEFAULT_STATE = 0
    }
    /**
     * Each container stays null unless a subclass sets it, and while null the steps that use it do
     * nothing.
     */
    var mapPipView: FragmentContainerView? = null
    var lanriViaView: FragmentContainerView? = null
    var floatAmapView: FragmentContainerView? = null

    override fun onPause() {
        super.onPause()
        // The floating map is hidden on pause only when mapMode is 2, but the LanriVia window is
        // always hidden.
        if (FloatAmapController.instance.mapMode
            == 2
        ) {
            FloatAmapController.instance.hideMap()
        }

        LanriViaWindow.instance.hide()
        // Clearing every callback also cancels both location runnables, so a run scheduled before
        // the pause cannot fire while paused.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        run {
            if (StatusBarSwitch.statusBarEnabled) {
                floatAmapView?.showView()
            } else {
                floatAmapView?.hideInvisible()
            }
            // Each resume measures the containers again after a delay instead of reusing the
            // positions from before the pause.
            scheduleMapPipLocation()
            scheduleLanriViaLocation()
        }
    }

    @BusUtils.Bus(tag = "key_restore_float_amap_show_state")
    fun onResumeFloatAmapShowState() {
        if (FloatAmapController.instance.mapMode
            == 2
        ) {
            // floatMapPaused is set only by onToggleFloatMapShow, so a map the user hid stays
            // hidden when this event restores the show state.
            if (!FeatureFlags.floatMapPaused) {
                FloatAmapController.instance.showMapDefault(false)
            }
        } else {
            updateMapShowState()
        }
    }

    @BusUtils.Bus(tag = "toggle_float_map_show")
    fun onToggleFloatMapShow() {
        if (FeatureFlags.floatMapPaused) {
            FeatureFlags.floatMapPaused = false
            FloatAmapController.instance
                    .showMapDefault(true)
        } else {
            FeatureFlags.floatMapPaused = true
            FloatAmapController.instance.hideMap()
        }
        // The refresh event is posted after both toggle directions, once the flag and the window
        // agree.
        BusUtils.post("key_refresh_pip_map_ui")
    }

    @BusUtils.Bus(tag = "key_window_focus_change")
    fun onWindowsFocusChange() {
        if (FeatureFlags.windowFocus) {
            scheduleMapPipLocation()
            scheduleLanriViaLocation()
        } else {
            // Keep the floating windows while the popup is on screen
            val popupWindow = Base64Decoder.popupWindow
            // The windows stay up only if the popup exists and is showing; a null popup counts as
            // not showing.
            if (popupWindow == null || !popupWindow.isShowing) {
                LanriViaWindow.instance
                        .hide()
                FloatAmapController.instance
                        .hideMap()
            }
            // This runs even when the popup keeps the windows visible, so no repositioning fires
            // while focus is lost.
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    fun scheduleLanriViaLocation() {
        // Removing before posting keeps at most one pending run, and each call restarts the 1500
        // ms wait.
        mainHandler.removeCallbacks(lanriViaLocationRunnable)
        mainHandler.postDelayed(
            lanriViaLocationRunnable,
            1500L
        )
    }

    fun scheduleMapPipLocation() {
        // Only mapMode 2 measures the placeholder; other modes post the restore event at once,
        // which then calls updateMapShowState.
        if (FloatAmapController.instance.mapMode
            == 2
        ) {
            mainHandler.removeCallbacks(mapPipLocationRunnable)
            // The stored delay is in seconds, defaulting to 1, so a stored 3 gives 3000 ms.
            val delayTime: Int = SPUtils.getInstance().getInt("key_map_pip_delay_time", 1)
            mainHandler.postDelayed(
                mapPipLocationRunnable, (delayTime * 1000).toLong()
            )
        } else {
            BusUtils.post("key_restore_float_amap_show_state")
        }
    }

    private val lanriViaLocationRunnable = Runnable {
        val view = lanriViaView
        if (view != null) {
            // Read the position after the container has been laid out
            view.post {
                val location = IntArray(2)
                view.getLocationOnScreen(location)
                LanriViaWindow.instance
                    .restoreLocation(
                        location[0],
                        location[1],
                        view.measuredWidth,
                        view.measuredHeight
                    )
                // Once the window has its position, the plugin chosen in preferences is shown in
                // it.
                updatePluginShowState()
            }
        }
    }

    private val mapPipLocationRunnable: Runnable = Runnable {
        if (mapPipView != null) {
            val location = IntArray(2)
            mapPipView?.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            // If the view turns null after the check, the location stays 0,0 and both sizes fall
            // back to 0.
            val width = mapPipView?.measuredWidth ?: 0
            val height = mapPipView?.measuredHeight ?: 0
            FloatAmapController
                .saveOriginLocation(
                    x,
                    y,
                    width,
                    height
                )
            BusUtils.post("key_restore_float_amap_show_state")
        }
    }

    @BusUtils.Bus(tag = "key_restore_float_amap_move_show_state")
    fun onShowMaoMoveFloat() {
        FloatMoveService.instance.showGlobalFloatBall()
    }

    @BusUtils.Bus(tag = "key_update_map_show_state")
    fun updateMapShowState() {
        // When the state was never saved, the default of false leaves the placeholder invisible.
        val isShow: Boolean = SPUtils.getInstance().getBoolean("key_last_map_show_state", false)
        if (isShow) {
            mapPipView?.showView()
        } else {
            mapPipView?.hideInvisible()
        }
    }

    @BusUtils.Bus(tag = "key_update_plugin_show_state")
    fun updatePluginShowState() {
        // The three known values are handled; any other stored string leaves the LanriViaWindow as
        // it is.
        when (SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")) {
            "plugin_dismiss" -> {
                LanriViaWindow.instance.hide()
            }

            "plugin_music" -> {
                // The current window is hidden before a new one is shown, so switching plugins
                // replaces it.
                LanriViaWindow.instance.hide()

                try {
                    val type = if (ScreenUtils.isLandscape()) "type_float_music"
                    else "type_float_port_music"
                    // requireActivity throws when the fragment has no activity; the catch means
                    // nothing is shown then.
                    LanriViaWindow
                        .show(requireActivity(), type)
                } catch (e: Throwable) {
                }
            }

            "plugin_news" -> {
                LanriViaWindow.instance.hide()

                try {
                    LanriViaWindow
                        .show(requireActivity(), "type_float_news")
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * In mapMode 2 the placeholder is kept invisible, and other modes use the stored show state.
     */
    open fun applyFloatMapShowState() {
        if (FloatAmapController.instance.mapMode
            == 2
        ) {
            mapPipView?.hideInvisible()
        } else {
            updateMapShowState()
        }
    }
}
