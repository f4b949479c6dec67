/*
 * Switches a floating ball between a collapsed ball and an expanded row of shortcut buttons. The
 * choice comes from the saved "key_float_ball_is_expand" flag and several feature switches. While
 * attached to a window the view is registered with BusUtils, so a posted
 * "key_update_float_ball_state" recomputes that state and asks FloatBallService to restore the
 * ball's last position. Most button clicks post a string bus event or flip a SharedPreferences
 * key, after ClickGuard drops rapid repeat taps.
 */
package com.drarotia.launcher.service.floatball.view

import com.drarotia.launcher.service.home.HomeThemeService
import app.util.TimeUtils2
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.databinding.LayoutFloatBallBinding
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcherv4.R
import app.files.BudingSwitch
import app.floatball.FloatBallClickListener
import app.main.FeatureFlags
import app.theme3.AppUtils2
import app.util.ui.hideGone
import app.util.ui.showView

/**
 * 浮球View
 */
class FloatBallView(context: Context) : FrameLayout(context) {

    /**
     * Assigned once in init, after inflation has attached the layout's children to this
     * FrameLayout, which bind(this) needs.
     */
    val binding: LayoutFloatBallBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_float_ball, this)
        binding = LayoutFloatBallBinding.bind(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Pairs with unregister in onDetachedFromWindow, so bus events reach the view only while
        // it is attached, and each re-attach registers it again.
        BusUtils.register(this)
        updateViewState()
        binding.apply {
            // Every attach sets these listeners again, and setOnClickListener replaces the
            // previous ones.
            icon.setOnClickListener(FloatBallClickListener(this@FloatBallView))
            //收起
            close.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    if (ClickGuard.isFastClick()) return
                    // The flag is written before updateViewState runs, so that call reads false
                    // and shows the collapsed ball.
                    SPUtils.getInstance().put("key_float_ball_is_expand", false)
                    updateViewState()
                    FloatBallService.instance.restoreLastPosition()
                }
            })
            //地图
            map.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    if (ClickGuard.isFastClick()) return
                    // When the current theme is theme_we_tap, or the map mode is 1, the click falls
                    // through to opening the map app instead of posting a bus event.
                    if (HomeThemeService.instance.getThemeName() != "theme_we_tap") {
                        val mapMode = FloatAmapController.instance.mapMode
                        if (mapMode != 1) {
                            // Mode 2 posts "toggle_float_map_show". Any other mode except 1 (for
                            // example 0) inverts "key_last_map_show_state" (false becomes true)
                            // and then posts "key_update_map_show_state".
                            val isShow = when (mapMode) {
                                2 -> "toggle_float_map_show"
                                else -> "key_update_map_show_state".also {
                                    val sp = SPUtils.getInstance()
                                    val lstp = sp.getBoolean("key_last_map_show_state", false)
                                    sp.put("key_last_map_show_state", !lstp)
                                }
                            }
                            BusUtils.post(isShow)
                            return
                        }
                    }
                    AMapCarController.openMapApp(v!!.context)
                }
            })
            //音乐
            music.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    if (ClickGuard.isFastClick()) return
                    // A missing key is read as "plugin_dismiss", so the first tap selects
                    // "plugin_music".
                    val spKey = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
                    SPUtils.getInstance().put("key_select_plugin_SHOW",
                        when (spKey) {
                            "plugin_dismiss" -> {
                                "plugin_music"
                            }
                            "plugin_music" -> {
                                "plugin_dismiss"
                            }
                            "plugin_news" -> {
                                "plugin_music"
                            }
                            else -> {
                                // The cycle is dismiss to music, music to dismiss and news to
                                // music; any other stored value is written back unchanged, and the
                                // refresh event below is still posted.
                                spKey
                            }
                        })
                    BusUtils.post("key_update_plugin_show_state")
                }
            })
            //锁屏
            lock.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    if (ClickGuard.isFastClick()) return
                    BusUtils.post("key_ai_open_lock_screen")
                }
            })
            //设置
            setting.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    if (ClickGuard.isFastClick()) return
                    BusUtils.post("KEY_OPEN_SETTING")
                }
            })
            airCondition.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    if (ClickGuard.isFastClick()) return
                    TimeUtils2.launchAirConditioner(context)
                }
            })
        }
    }

    /**
     * 更新当前View状态
     */
    fun updateViewState() {
        // The ball stays collapsed if navBarEnabled is on, FeatureFlags is off, AppUtils2 is
        // disabled, or the expand flag is false or missing. The buttons are expanded only when all
        // four conditions allow it.
        if (BudingSwitch.navBarEnabled || FeatureFlags.enabled.not() || !AppUtils2.isEnabled
            || !SPUtils.getInstance().getBoolean("key_float_ball_is_expand", false)
        ) {
            binding.floatBallBg.showView()
            binding.expandLayout.hideGone()
        } else {
            binding.floatBallBg.hideGone()
            binding.expandLayout.showView()
        }
        // The air-conditioner button's visibility is set apart from the expand state and is
        // checked again on every call.
        if (PluginService.airPackageDetected) binding.airCondition.showView() else binding.airCondition.hideGone()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
    }

    /**
     * Reached only through BusUtils while the view is registered; it runs the same two steps, in
     * the same order, as the close button.
     */
    @BusUtils.Bus(tag = "key_update_float_ball_state")
    fun onUpdateFloatBallState() {
        updateViewState()
        FloatBallService.instance.restoreLastPosition()
    }

}
