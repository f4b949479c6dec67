/*
 * Shows a home panel with a clock and date, a child status-bar fragment, an optional
 * air-conditioning section and a floating lyric window placed over a placeholder view. Horizontal
 * drags anywhere on the activity adjust a stored "light_progress" value. initViews binds the
 * layout, joins the BusUtils bus, follows the time service and builds the gesture detector; it
 * must run before onResume, because binding is lateinit. onResume hands touchEventHandler to
 * MainActivity and schedules lanriViaLocationRunnable; onPause and focus loss undo both. Every
 * path clears all of mainHandler's pending callbacks, not only this runnable.
 */
package com.drarotia.launcher.main.home

import app.news.PageState
import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme4FirstSubBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.statusbar.StatusBarTheme4Fragment
import com.drarotia.launcher.service.lanrivia.LanriViaWindow
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R
import app.main.FeatureFlags
import app.files.BudingSwitch
import app.util.TimeUtils2
import app.touch.TouchEventHandler
import app.util.ui.dpToPx
import app.util.ui.getScreenHeight
import app.util.ui.hideInvisible
import app.util.ui.hideGone
import app.util.ui.showView

class HomeTheme4FirstSubFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentHomeTheme4FirstSubBinding

    //状态栏
    private val statusBarFragment = StatusBarTheme4Fragment()

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_theme4_first_sub

    /**
     * The status bar and date row are hidden by different helpers, hideInvisible and hideGone, so
     * they may affect layout differently.
     */
    override fun onResume() {
        super.onResume()
        // 显示状态栏
        if (BudingSwitch.statusBarEnabled) {
            binding.statusBar.showView()
        } else {
            binding.statusBar.hideInvisible()
        }

        // 显示日期栏
        if (BudingSwitch.dateTimeBarEnabled) {
            binding.dateLy.showView()
        } else {
            binding.dateLy.hideGone()
        }

        (activity as MainActivity?).apply {
            this?.registerTouchEventHandler(touchEventHandler)
            // Clearing before posting leaves one pending placement, even after several quick
            // resumes.
            mainHandler.removeCallbacksAndMessages(null)
            // The runnable reads window positions and measured sizes, which are only meaningful
            // after layout. It places the lyric window at the placeholder's offset from the root
            // view, then applies the saved show state.
            mainHandler.postDelayed(
                lanriViaLocationRunnable,
                1500
            )
        }
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity?).apply {
            this?.unregisterTouchEventHandler(touchEventHandler)
            LanriViaWindow.instance.hide()
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    @BusUtils.Bus(tag = "key_window_focus_change")
    fun onWindowsFocusChange() {
        // Gaining focus repositions the lyric window as onResume does; losing focus hides it and
        // cancels any pending placement.
        if (FeatureFlags.windowFocus) {
            mainHandler.removeCallbacksAndMessages(null)
            mainHandler.postDelayed(
                lanriViaLocationRunnable,
                1500
            )
        } else {
            // A null popupWindow counts as not showing, so the window is hidden unless a popup is
            // actually open.
            if (PageState.popupWindow?.isShowing != true) {
                LanriViaWindow.instance.hide()
            }
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    @BusUtils.Bus(tag = "KEY_UPDATE_FLOAT_MUSIC_SHOW_STATE")
    fun onUpdateFloatMusicShowState() {
        // The flag is read from SharedPreferences each time, so it also decides visibility after
        // every repositioning.
        if (SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE", false)) {
            // runCatching absorbs failures such as requireActivity throwing while the fragment is
            // detached.
            runCatching {
                LanriViaWindow.show(requireActivity(), "type_float_music")
            }
        } else {
            LanriViaWindow.instance.hide()
        }
    }

    // 按歌词占位控件相对根布局的位置和尺寸摆放浮动歌词窗口
    private val lanriViaLocationRunnable: () -> Unit = {
        val originalLoc = intArrayOf(0, 0)
        binding.root.getLocationInWindow(originalLoc)
        val targetLoc = intArrayOf(0, 0)
        binding.floatMusicLyric.getLocationInWindow(targetLoc)
        val left = targetLoc[0] - originalLoc[0]
        val top = targetLoc[1] - originalLoc[1]
        val targetWidth = binding.floatMusicLyric.measuredWidth
        val targetHeight = binding.floatMusicLyric.measuredHeight
        LanriViaWindow.instance.restoreLocation(left, top, targetWidth, targetHeight)
        onUpdateFloatMusicShowState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initViews, so bus events stop reaching a fragment whose
        // binding is stale.
        BusUtils.unregister(this)
    }

    override fun initViews() {
        binding =
            LayoutFragmentHomeTheme4FirstSubBinding.bind(getRootView2())
        // Registration comes after binding is assigned, because bus handlers can run the runnable
        // that reads binding.
        BusUtils.register(this)

        // Fills the views at once from the current value; the observer below then applies later
        // changes.
        SystemService.instance.timeService.currentTime.value?.let {
            updateTime(it)
        }

        SystemService.instance.timeService.currentTime.observe(viewLifecycleOwner) {
            updateTime(it)
        }

        if (PluginService.airPackageDetected) {
            // 空调插件
            binding.airCondition.showView()
        } else {
            binding.airCondition.hideGone()
        }

        // 状态栏
        childFragmentManager.beginTransaction()
            .replace(R.id.status_bar, statusBarFragment).commitAllowingStateLoss()

        // 手势监听
        try {
            gestureDetector =
                GestureDetector(context, object : GestureDetector.OnGestureListener {
                    // A snapshot of light_progress is taken in onDown, so each drag is measured
                    // from the value at touch-down.
                    private var dragStartProgress = 100

                    override fun onScroll(
                        e1Nullable: MotionEvent?,
                        e2: MotionEvent,
                        distanceX: Float,
                        distanceY: Float
                    ): Boolean {
                        // GestureDetector can pass a null first event; such scrolls are ignored.
                        val e1 = e1Nullable ?: return false
                        if (context == null) {
                            return false
                        }

                        // Drags that start in the bottom band are ignored. For example, at density
                        // 2 on a 1080 px tall screen: 1080 − 94 − 356 = 630, so any drag starting
                        // at y ≥ 630 is skipped.
                        if (e1.y >= (context!!.getScreenHeight() - dpToPx(47, context!!)) - dpToPx(
                                178,
                                context!!
                            )
                        ) {
                            return false
                        }

                        // 横向滑动距离换算为 light_progress 的增量，限制在 0..100
                        val offset = (e2.x - e1.x) / dpToPx(100, context!!)
                        val expect = dragStartProgress + offset
                        // Values are clamped to 0..100. toInt truncates toward zero inside that
                        // range.
                        val progress = when {
                            expect < 0 -> {
                                0
                            }

                            expect > 100 -> {
                                100
                            }

                            else -> {
                                expect.toInt()
                            }
                        }
                        // The value is saved only when light_mode is 0, but restoreBackgroundAlpha
                        // runs and the scroll is consumed either way.
                        if (SPUtils.getInstance().getInt("light_mode", 0) == 0) {
                            SPUtils.getInstance().put("light_progress", progress)
                        }

                        (context as BaseActivity).restoreBackgroundAlpha()
                        return true
                    }

                    override fun onDown(e: MotionEvent): Boolean {
                        dragStartProgress = SPUtils.getInstance().getInt("light_progress", 100)
                        return false
                    }

                    override fun onFling(
                        e1: MotionEvent?,
                        e2: MotionEvent,
                        velocityX: Float,
                        velocityY: Float
                    ): Boolean {
                        return false
                    }

                    override fun onLongPress(e: MotionEvent) {
                    }

                    override fun onShowPress(e: MotionEvent) {
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        return false
                    }

                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var gestureDetector: GestureDetector? = null
    /**
     * MainActivity receives this handler in onResume. If the detector failed to build and stays
     * null, forwarding does nothing, and the detector's return value is ignored.
     */
    val touchEventHandler = object : TouchEventHandler {
        override fun handleTouchEvent(event: MotionEvent?) {
            try {
                event?.let {
                    gestureDetector?.onTouchEvent(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    private fun updateTime(millis: Long?) {
        millis?.let {
            binding.time.text = TimeUtils.millis2String(it, "HH:mm")
            binding.week.text = TimeUtils2.getWeekdayName(it) + TimeUtils2.getDayPeriod(it)
            binding.date.text = TimeUtils.millis2String(it, "M/d")
        }
    }
}
