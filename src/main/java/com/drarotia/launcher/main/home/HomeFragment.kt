/*
 * Shows the home layout, turns horizontal swipes on the upper screen into a saved light level, and
 * places a floating map over the media plugin area. On resume it registers a touch handler with
 * MainActivity, whose events feed a GestureDetector built in onViewCreated, and it schedules the
 * map step. On pause it unregisters, hides the map and cancels pending work. In map mode 2 the map
 * step waits a stored number of seconds, records the content view's screen bounds with
 * FloatAmapController and posts a bus event to restore the map. Other modes post that event at
 * once.
 */
package com.drarotia.launcher.main.home

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.databinding.LayoutFragmentHomeBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcherv4.R
import app.main.FeatureFlags
import app.files.BudingSwitch
import app.touch.TouchEventHandler
import app.util.ui.dpToPx
import app.util.ui.getScreenHeight
import app.util.ui.hideInvisible
import app.util.ui.showView

class HomeFragment : Fragment() {

    /**
     * Inflated on first access and then kept for the fragment's whole life, so onCreateView and
     * every lifecycle callback share one binding.
     */
    private val binding = lazy { LayoutFragmentHomeBinding.inflate(layoutInflater) }
    private var contentView: FragmentContainerView? = null
    private val handler = Handler(Looper.getMainLooper())

    private var gestureDetector: GestureDetector? = null

    /**
     * Forwards MainActivity's touch events to gestureDetector. Events are dropped while it is
     * still null before onViewCreated, and any exception from the detector is printed rather than
     * thrown.
     */
    private val touchEventHandler = object : TouchEventHandler {
        override fun handleTouchEvent(ev: MotionEvent?) {
            ev?.let { event ->
                try {
                    gestureDetector?.onTouchEvent(event)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.value.root
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so a changed status-bar switch takes effect when the page
        // returns.
        if (BudingSwitch.isStatusBarEnabled()) {
            binding.value.statusBar.showView()
        } else {
            binding.value.statusBar.hideInvisible()
        }
        (activity as MainActivity?).run {
            this?.registerTouchEventHandler(touchEventHandler)
            // scheduleMapPip belongs to the fragment, so it runs even when activity is null and no
            // touch handler was registered.
            scheduleMapPip()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so bus callbacks such as
        // onWindowsFocusChange only arrive while the view exists.
        BusUtils.register(this)
        contentView = binding.value.homeMediaPluginContainer.findViewById(R.id.content)
        try {
            gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
                // Light level at touch-down. Every onDown reloads it from light_progress (default
                // 100), so each swipe is measured from the value saved before it began.
                private var startLight = 100

                override fun onDown(e: MotionEvent): Boolean {
                    startLight = SPUtils.getInstance().getInt("light_progress", 100)
                    return false
                }

                override fun onShowPress(e: MotionEvent) {

                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return false
                }

                // A horizontal swipe changes light_progress by one step per 100dp of travel. Each
                // callback adds the offset from the gesture's start to the value read at touch-down.
                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    if (context == null) return false
                    val screenHeight = context!!.getScreenHeight()
                    // Only swipes that start above the bottom 148dp of the screen count. For
                    // example, starting at 50 and moving 250dp right gives 50 + 2.5 = 52.5,
                    // truncated to 52, and any result below 0 or above 100 is clamped.
                    if (e1!!.y < screenHeight - dpToPx(148, context!!)) {
                        val distonceX = (e2.x - e1.x) / dpToPx(100, context!!)
                        val light = startLight + distonceX
                        val newLight: Int = if (light < 0f) {
                            0
                        } else if (light > 100f) {
                            100
                        } else {
                            light.toInt()
                        }
                        // The new level is saved only while light_mode is 0. The background alpha
                        // is restored and the scroll is consumed either way.
                        if (SPUtils.getInstance()
                                .getInt("light_mode", 0) ==
                            0
                        ) {
                            SPUtils.getInstance().put("light_progress", newLight)

                        }

                        (context as BaseActivity).restoreBackgroundAlpha()
                        return true
                    }
                    return false
                }


                override fun onLongPress(e: MotionEvent) {

                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return false
                }
            })

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Records the content view's on-screen position and measured size as the map's origin, then
     * posts the restore event. It does nothing until onViewCreated has found the content view.
     */
    private val mapPipRunnable = Runnable {
        contentView?.let { contentView ->
            val location = intArrayOf(0, 0)
            contentView.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            val width = contentView.measuredWidth
            val height = contentView.measuredHeight

            val mapPluginController = FloatAmapController.instance

            FloatAmapController.saveOriginLocation(x, y, width, height)


            BusUtils.post("key_restore_float_amap_show_state")
        }
    }

    @BusUtils.Bus(tag = "key_window_focus_change")
    fun onWindowsFocusChange() {
        // With the flag off, a focus change hides the map, and removeCallbacksAndMessages(null)
        // clears every pending runnable on this handler.
        if (FeatureFlags.windowFocus) {
            scheduleMapPip()
        } else {
            val floatAmapController = FloatAmapController.instance
            floatAmapController.hideMap()
            handler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * In mode 2 any pending run is removed before posting, so only one is queued.
     * key_map_pip_delay_time is in seconds: 3 gives a 3000 ms delay and the default gives 1000 ms.
     * Other modes skip saving bounds and post the restore event directly.
     */
    fun scheduleMapPip() {
        val floatAmapController = FloatAmapController.instance
        if (floatAmapController.mapMode == 2) {
            handler.removeCallbacks(mapPipRunnable)
            val delayTime =
                SPUtils.getInstance().getInt("key_map_pip_delay_time", 1) * 1000
            handler.postDelayed(mapPipRunnable, delayTime.toLong())
        } else {
            BusUtils.post("key_restore_float_amap_show_state")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity?).run {
            this?.unregisterTouchEventHandler(touchEventHandler)
        }
        val floatAmapController = FloatAmapController.instance
        floatAmapController.hideMap()
        // Cancels a pending mapPipRunnable, so bounds are not saved and the map is not restored
        // after the page has left the foreground.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }


}
