package com.drarotia.launcher.main.home.plugins1.appbar

import android.view.GestureDetector
import android.view.MotionEvent

import app.appbar.PluginAppBarTouchListener
import app.util.ui.hideGone

import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginAppbarBinding
import com.drarotia.launcher.main.navigator.NavigatorBarThemeWetapFragment
import com.drarotia.launcher.main.statusbar.StatusBarFragment
import com.drarotia.launcherv4.R

/**
 * The bar plugins of the WeTap home: compact mode is the status bar strip at the top of the home,
 * otherwise the navigator bar. Both are placed in the first frame; long-pressing the bar opens the
 * home edit mode, like a long press on the grid.
 */
class PluginAppBarFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentPluginAppbarBinding

    /** True for the status bar strip, false for the navigator bar. */
    var isCompactMode = false

    /** Set by a long press and cleared when the next touch starts; the touch is consumed while set. */
    var isLongPressed = false

    val gestureDetector by lazy {
        GestureDetector(App.instance, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                isLongPressed = false
                return super.onDown(e)
            }

            override fun onLongPress(e: MotionEvent) {
                isLongPressed = true
                BusUtils.post("key_edit_mode", true)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_appbar
    }

    override fun initViews() {
        binding = LayoutFragmentPluginAppbarBinding.bind(rootView)
        binding.secondImageView.hideGone()
        binding.secondFrameLayout.hideGone()
        binding.firstImageView.hideGone()
        val barFragment: BaseFragment = if (isCompactMode) {
            StatusBarFragment()
        } else {
            NavigatorBarThemeWetapFragment()
        }
        childFragmentManager.beginTransaction()
            .replace(R.id.first_frame_layout, barFragment)
            .commitAllowingStateLoss()
        binding.root.setOnTouchListener(PluginAppBarTouchListener(this))
    }
}
