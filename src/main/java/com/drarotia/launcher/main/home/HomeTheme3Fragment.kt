/*
 * Shows a home page with a clock and a touch gesture that adjusts a stored brightness level, and
 * wires its map, music and status-bar views into the float-map base class. initViews binds the
 * layout, registers with BusUtils, builds the gesture detector and starts following the system
 * time service. Touch events reach the detector only between onResume and onPause, when the
 * handler is registered with MainActivity. Brightness is kept in SPUtils under "light_progress";
 * each drag starts from the value read when the finger goes down.
 */
package com.drarotia.launcher.main.home

import android.view.GestureDetector
import android.view.MotionEvent
import app.files.BudingSwitch as FeatureSwitch
import app.touch.TouchEventHandler
import app.util.TimeUtils2
import app.util.ui.dpToPx
import app.util.ui.getScreenHeight
import app.util.ui.hideGone
import app.util.ui.showView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme3Binding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.base.BaseFloatMapFragment
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R

class HomeTheme3Fragment : BaseFloatMapFragment() {

    /**
     * Set in initViews; onResume and updateTime read it, so they rely on initViews having run
     * first.
     */
    private lateinit var binding: LayoutFragmentHomeTheme3Binding

    /**
     * Stays null if construction below throws; the handler's safe call then drops every touch.
     */
    private var gestureDetector: GestureDetector? = null

    // Forwards touch events to the gesture detector
    private val mListener = object : TouchEventHandler {
        override fun handleTouchEvent(event: MotionEvent?) {
            event?.let {
                try {
                    gestureDetector?.onTouchEvent(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun getLayoutId(): Int =
        R.layout.layout_fragment_home_theme3

    override fun initViews() {
        binding = LayoutFragmentHomeTheme3Binding.bind(rootView)

        BusUtils.register(this)

        // These three fields are filled before applyFloatMapShowState is called.
        mapPipView = binding.mapPluginFragment
        lanriViaView = binding.musicPluginFragment
        floatAmapView = binding.statusBar

        applyFloatMapShowState()

        try {
            gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
                // Baseline for the current drag, re-read from storage on each down event.
                private var startProgress = 100

                override fun onDown(e: MotionEvent): Boolean {
                    startProgress = SPUtils.getInstance().getInt("light_progress", 100)
                    return false
                }

                override fun onShowPress(e: MotionEvent) {

                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return false
                }

                // Horizontal swipes above the bottom area change the stored brightness progress
                override fun onScroll(e1Nullable: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                    val e1 = e1Nullable ?: return false
                    if (context == null) return false
                    // Drags that start in the bottom 128 dp of the screen are ignored.
                    if (e1.y >= (getScreenHeight(context!!) - dpToPx(128, context!!))) return false
                    // One point per 100 dp of horizontal drag, added to the progress stored when
                    // the gesture began (default 100). Example: stored 40, finger 250 dp right of its start gives
                    // 42.5, saved as 42.
                    var value = ((e2.x - e1.x) / dpToPx(100, context!!) + startProgress).toFloat()
                    // Clamps to 0..100; stored 90 plus a 2000 dp drag gives 110, clamped to 100.
                    value = if (value < 0) 0F else if (value > 100) 100F else value
                    // The new value is saved only when "light_mode" is 0, but
                    // restoreBackgroundAlpha still runs and the scroll is still consumed.
                    if (SPUtils.getInstance().getInt("light_mode", 0) == 0) {
                        SPUtils.getInstance().put("light_progress", value.toInt())
                    }

                    (context as BaseActivity).restoreBackgroundAlpha()
                    return true
                }

                override fun onLongPress(e: MotionEvent) {

                }

                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    return false
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Shows the current time at once instead of waiting for the next update; the observer
        // stops with the view lifecycle.
        SystemService.instance.timeService.currentTime.value?.let { updateTime(it) }
        SystemService.instance.timeService.currentTime.observe(viewLifecycleOwner) { updateTime(it) }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initViews.
        BusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a changed switch takes effect when the page returns.
        if (FeatureSwitch.dateTimeBarEnabled) {
            showView(binding.dateLy)
        } else {
            hideGone(binding.dateLy)
        }
        (activity as MainActivity?)?.registerTouchEventHandler(mListener)
    }

    /**
     * Removes the handler added in onResume, so drags adjust brightness only while this page is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.unregisterTouchEventHandler(mListener)
    }

    override fun onPauseCleanup() {
        FloatMoveService.instance.cancelGlobalFloatBall()
    }

    /**
     * A null time leaves the views as they are. Example: 14:05 on 7 March shows "14:05" and "3/7",
     * and the weekday name directly followed by the day period.
     */
    fun updateTime(milliseconds: Long?) {
        if (milliseconds == null) return
        binding.time.text = TimeUtils.millis2String(milliseconds, "HH:mm")
        binding.week.text = TimeUtils2.getWeekdayName(milliseconds) + TimeUtils2.getDayPeriod(milliseconds)
        binding.date.text = TimeUtils.millis2String(milliseconds, "M/d")
    }
}
