/*
 * Settings screen that shows launcher display options as pairs of views, where exactly one view of
 * each pair is selected, and writes the user's choices back. The AI panel, float ball and status
 * bar pairs follow live data from their services. The theme, full-screen, wallpaper decoder and
 * lock-screen pairs are read from SPUtils preferences and redrawn by the update helpers after
 * clicks. Every click handler returns early when ClickGuard.isFastClick reports true. latitude,
 * longitude and hasLocation are filled by updateFollowSunNightState, which initViews calls before
 * any switchSystem click can read them.
 */
package com.drarotia.launcher.main.settings.theme

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentThemeSettingBinding
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcherv4.R
import app.theme2.SunTimeThemeScheduler
import click.ClickGuard

class ThemeSettingFragment : BaseFragment() {

    companion object {
        const val sentinel = 0
    }

    /**
     * Assigned at the start of initViews, so the update helpers must not run before it.
     */
    private lateinit var binding: LayoutFragmentThemeSettingBinding

    private var latitude: String? = null
    private var longitude: String? = null
    /**
     * Starts true but is overwritten on every updateFollowSunNightState call, so click handlers
     * see the stored location state.
     */
    private var hasLocation = true

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_theme_setting
    }


    @SuppressLint("MissingPermission")
    override fun initViews() {

        binding = LayoutFragmentThemeSettingBinding.bind(rootView)

        // Both views are cleared before one is set, so a change in either direction leaves exactly
        // one selected. Observing with viewLifecycleOwner stops updates once the view is
        // destroyed.
        AiService.instance.showAiData.observe(viewLifecycleOwner, Observer {
            binding.aiShow.isSelected = false
            binding.aiHide.isSelected = false
            if (it) {
                binding.aiShow.isSelected = true
            } else {
                binding.aiHide.isSelected = true
            }
        })

        FloatBallService.instance.visibleData.observe(viewLifecycleOwner, Observer {
            binding.floatBallShow.isSelected = false
            binding.floatBallHide.isSelected = false
            if (it) {
                binding.floatBallShow.isSelected = true
            } else {
                binding.floatBallHide.isSelected = true
            }
        })

        // A true state selects the left view and false selects the right one.
        StatusBarUiService.getInstance().uiStateLive.observe(viewLifecycleOwner, Observer {
            binding.customStatusBarLeft.isSelected = false
            binding.customStatusBarRight.isSelected = false
            if (it) {
                binding.customStatusBarLeft.isSelected = true
            } else {
                binding.customStatusBarRight.isSelected = true
            }
        })

        updateFollowSunNightState()

        updateFullScreenState()

        // Read only once, when the view is built, and the decoder handlers below do not redraw
        // this pair. A missing key reads as false, which selects hardDecoderHide.
        val isHardDecoder = SPUtils.getInstance().getBoolean("key_wallpaper_hard_decoder")

        binding.hardDecoderShow.isSelected = false
        binding.hardDecoderHide.isSelected = false

        if (isHardDecoder) {
            binding.hardDecoderShow.isSelected = true
        }else{
            binding.hardDecoderHide.isSelected = true
        }

        updateLockScreenState()

        binding.aiShow.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The handler does not touch the views; the pair changes only through the showAiData
            // observer above.
            AiService.instance.setAiUiShow(true)
        }

        binding.aiHide.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            AiService.instance.setAiUiShow(false)
        }

        binding.floatBallShow.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            FloatBallService.instance.setUiShow(true)
        }

        binding.floatBallHide.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            FloatBallService.instance.setUiShow(false)
        }

        binding.customStatusBarLeft.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            StatusBarUiService.getInstance().saveState(true)
        }

        binding.customStatusBarRight.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            StatusBarUiService.getInstance().saveState(false)
        }

        binding.lightContainer.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // Clearing this key makes updateFollowSunNightState deselect switchSystem when a
            // location is stored, so the light/night pair becomes visible again.
            SPUtils.getInstance().put("key_follow_sun_night_mode", false)

            ThemeService.setFollowSystem(false)
            if (ThemeService.isNightMode()) {
                ThemeService.instance.setNightMode(true)
            }
            updateFollowSunNightState()
        }

        binding.nightContainer.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            SPUtils.getInstance().put("key_follow_sun_night_mode", false)

            ThemeService.setFollowSystem(false)
            if (!ThemeService.isNightMode()) {
                ThemeService.instance.setNightMode(false)
            }
            updateFollowSunNightState()
        }

        binding.switchSystem.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The selection is flipped first, so the value used below is the new one. For example,
            // an unselected switch becomes selected, then key_follow_sun_night_mode is stored as
            // true and a theme switch is scheduled.
            it.isSelected = !it.isSelected
            if (hasLocation) {
                if (latitude != null && longitude != null) {
                    LogUtils.d("自动更新1")
                    SPUtils.getInstance().put("key_follow_sun_night_mode", it.isSelected)
                    ThemeService.setFollowSystem(false)
                    if (it.isSelected) {
                        SunTimeThemeScheduler.scheduleThemeSwitch(latitude!!.toDouble(), longitude!!.toDouble())
                    }
                }
            } else {
                // Without a location, the switch means follow system. updateFollowSunNightState
                // reads it back from the follow_system preference, not from the sun key.
                val isDarkMode = ThemeService.getNightMode()
                val isSystemDarkMode = ThemeService.instance.currentSystemMode()

                if (it.isSelected){
                    ThemeService.setFollowSystem(true)
                    if (isDarkMode != isSystemDarkMode){
                        ThemeService.instance.enableFollowSunNightMode()
                    }
                }else{
                    ThemeService.setFollowSystem(false)
                }
            }
            // The selection is redrawn from preferences, which can override the flip above. With a
            // location but a failed null check, nothing is saved, so the switch returns to its
            // stored value.
            updateFollowSunNightState()
        }

        binding.fullScreenShow.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The safe cast makes applyWindowMode a no-op when the host is not a BaseActivity. The
            // refresh reads the switch_full_screen preference rather than this flag.
            UISwitch.isFullScreenMain = true
            (context as? BaseActivity)?.applyWindowMode()
            updateFullScreenState()
        }

        binding.fullScreenHide.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            UISwitch.isFullScreenMain = false
            (context as? BaseActivity)?.applyWindowMode()
            updateFullScreenState()
        }

        binding.hardDecoderShow.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The selection views are not updated here. A relaunch is requested only while a top
            // activity exists, and the pair is set again from this preference when the screen is
            // rebuilt.
            SPUtils.getInstance().put("key_wallpaper_hard_decoder", true)
            if (ActivityUtils.getTopActivity() != null) {
                AppUtils.relaunchApp(true)
            }
        }

        binding.hardDecoderHide.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            SPUtils.getInstance().put("key_wallpaper_hard_decoder", false)
            if (ActivityUtils.getTopActivity() != null) {
                AppUtils.relaunchApp(true)
            }
        }

        // Both lock-screen handlers post the same true payload, so the on/off choice travels in
        // the UISwitch flag and the switch_lock_screen preference set just before the post.
        binding.lockScreenShow.setOnClickListener {
            // 打开锁屏开关
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            UISwitch.isRequestLockScreen = true
            SPUtils.getInstance().put("switch_lock_screen", true)
            updateLockScreenState()
            // 开关锁屏
            BusUtils.post("handle_lock_screen", true)
        }

        binding.lockScreenHide.setOnClickListener {
            // 关闭锁屏开关
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            UISwitch.isRequestLockScreen = false
            SPUtils.getInstance().put("switch_lock_screen", false)
            updateLockScreenState()
            // 开关锁屏
            BusUtils.post("handle_lock_screen", true)
        }

    }

    /**
     * A missing switch_full_screen key defaults to true, so fullScreenShow is selected on a fresh
     * install.
     */
    private fun updateFullScreenState() {
        binding.apply {
            val isFullScreenMain = SPUtils.getInstance().getBoolean("switch_full_screen", true)
            fullScreenShow.isSelected = false
            fullScreenHide.isSelected = false
            if (isFullScreenMain){
                fullScreenShow.isSelected = true
            }else{
                fullScreenHide.isSelected = true
            }
        }
    }

    /**
     * Reloads the stored location and decides which preference drives switchSystem. For example,
     * lat "31.2" with an empty lng gives hasLocation false, so the switch shows follow_system,
     * which defaults to false. Both coordinates present switches to key_follow_sun_night_mode,
     * which defaults to true.
     */
    private fun updateFollowSunNightState() {
        binding.apply {
            this@ThemeSettingFragment.latitude = SPUtils.getInstance().getString("lat")
            this@ThemeSettingFragment.longitude = SPUtils.getInstance().getString("lng")
            hasLocation =
                !StringUtils.isEmpty(latitude) && !StringUtils.isEmpty(longitude)

            if (!hasLocation) {
                LogUtils.d("无经纬度---")
                switchSystem.isSelected =
                    SPUtils.getInstance()
                        .getBoolean("follow_system", false)
            } else {
                LogUtils.d("有经纬度---")
                switchSystem.isSelected = SPUtils.getInstance()
                    .getBoolean("key_follow_sun_night_mode", true)
            }

            // While the switch is selected neither light nor night is highlighted. Otherwise night
            // is selected only when getNightMode returns 2, and any other value selects light.
            if (switchSystem.isSelected) {
                lightContainer.isSelected = false
                nightContainer.isSelected = false
            } else {
                lightContainer.isSelected = ThemeService.getNightMode() != 2
                nightContainer.isSelected = ThemeService.getNightMode() == 2
            }
        }
    }

    /**
     * A missing switch_lock_screen key reads as false, so lockScreenHide is selected until the
     * user turns the lock screen on.
     */
    private fun updateLockScreenState() {
        binding.apply {
            val isLockScreen = SPUtils.getInstance().getBoolean("switch_lock_screen", false)

            lockScreenShow.isSelected = false
            lockScreenHide.isSelected = false

            if (isLockScreen) {
                lockScreenShow.isSelected = true
            } else {
                lockScreenHide.isSelected = true
            }
        }
    }
}
