package com.drarotia.launcher.main

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import app.launch.openApp
import app.files.BudingSwitch
import app.main.MainActivityRunnable
import app.main.RelaunchAppTask
import app.main.RelaunchAppTaskB
import app.main.RelaunchAppTaskC
import app.main.WallpaperLoopRunnable
import app.tasks2.SwitchRunnable
import app.touch.TouchEventHandler
import app.util.TimeUtils2
import com.blankj.utilcode.util.BrightnessUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.constant.PermissionConstants
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutActMainBinding
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.privacy.PrivacyFragment
import com.drarotia.launcher.main.settings.launcher.LauncherSettingFragment
import com.drarotia.launcher.main.themestore.theme.widget.ThemeCountDownPopWindow
import com.drarotia.launcher.router.navigateTo
import com.drarotia.launcher.router.openCustomTabs
import com.drarotia.launcher.service.ai.bean.AiCommandEntity
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.wallpaper.AttachLoopObserver
import com.drarotia.launcher.service.wallpaper.AttachTargetCallback
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import me.jessyan.autosize.AutoSizeCompat
import videoloop.VideoLoopStore

/**
 * The launcher's one activity: the wallpaper container under the navigation host, whose start
 * destination is the home of the current theme. It answers the bus events posted for the whole
 * screen (lock screen, voice actions, window and wallpaper switches).
 */
class MainActivity : BaseActivity() {

    companion object {
        /** 1 while a MainActivity exists, 0 otherwise; read by the relaunch tasks. */
        @JvmField
        var state = DEFAULT_STATE
    }

    var binding: LayoutActMainBinding? = null

    /** The trial countdown shown over the home while a theme is tried. */
    var themeCountDownPopWindow: ThemeCountDownPopWindow? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private var lockScreenWindow: LockScreenWindow? = null

    /** The car cards read the vehicle again on this tick, once a second while the launcher is shown. */
    private val carStateTick = object : Runnable {
        override fun run() {
            BusUtils.post("KEY_UPDATE_BYD_CAR_STATE")
            mainHandler.postDelayed(this, 1000L)
        }
    }

    override fun createContentView(): View? {
        binding = LayoutActMainBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun initViews() {
        state = 1
        themeCountDownPopWindow = ThemeCountDownPopWindow(this)
        // the black layer over the wallpaper whose alpha dims the home (brightness slider and swipe)
        backgroundView = binding?.ivCloudImg
        binding?.rootLayout?.let { root ->
            // The home's wallpaper: each current wallpaper and each loop key reach the
            // wallpaper_wrap container (the only one that also gets the image loop).
            val service = WallpaperService.instance
            service.currentWallpaperLiveData.observe(this) { AttachTargetCallback(root)(it) }
            service.loopPathLiveData.observe(this) { it?.let(AttachLoopObserver(service, root)) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BusUtils.register(this)
        // finds the car's AC app (stored, or the first installed one the server lists) for the AC buttons
        com.drarotia.launcher.service.plugin.PluginService.initAirConditionConfig()
    }

    /** The launcher window's focus, for the float ball and the homes' map window (LightAppContainerActivity keeps its own). */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        app.main.FeatureFlags.windowFocus = hasFocus
        BusUtils.post("key_window_focus_change")
    }

    override fun onResume() {
        super.onResume()
        // The countdown needs the window attached, so it is checked once the view is laid out.
        binding?.rootLayout?.post(MainActivityRunnable(this, 0))
        mainHandler.post(carStateTick)
        showPrivacy()
    }

    override fun onPause() {
        mainHandler.removeCallbacks(carStateTick)
        super.onPause()
    }

    /** The homes' brightness swipes: each sees every touch of the window while its page is resumed. */
    private val touchEventHandlers = ArrayList<TouchEventHandler>()

    fun registerTouchEventHandler(handler: TouchEventHandler) {
        if (!touchEventHandlers.contains(handler)) touchEventHandlers.add(handler)
    }

    fun unregisterTouchEventHandler(handler: TouchEventHandler) {
        touchEventHandlers.remove(handler)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        touchEventHandlers.toList().forEach { it.handleTouchEvent(ev) }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The privacy consent, over the home at each start until it is accepted ("key_privacy_show");
     * once it is, the first-run dialog that offers to make this the default home.
     */
    private fun showPrivacy() {
        if (SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
            LauncherSettingFragment.checkShow(this)
            return
        }
        if (PrivacyFragment.isShowing) return
        PrivacyFragment.isShowing = true
        navController()?.navigate(R.id.privacyFragment)
    }

    override fun onDestroy() {
        BusUtils.unregister(this)
        mainHandler.removeCallbacksAndMessages(null)
        themeCountDownPopWindow?.dismiss()
        lockScreenWindow?.dismiss()
        state = DEFAULT_STATE
        super.onDestroy()
    }

    /** Shows the next video of the loop in the wallpaper container; an empty loop shows nothing. */
    fun switchLoopVideoWallpaper() {
        if (VideoLoopStore.paths.isNotEmpty()) mainHandler.post(SwitchRunnable(this, 1))
    }

    private fun navController() =
        runCatching { Navigation.findNavController(this, R.id.nav_host_fragment) }.getOrNull()

    private fun showLockScreen() {
        lockScreenWindow?.dismiss()
        lockScreenWindow = LockScreenWindow(this).also { it.show() }
    }

    private fun changeBrightness(step: Int) {
        val service = SystemService.instance.brightnessService
        val brightness = ((service.brightnessLiveData.value ?: BrightnessUtils.getBrightness()) + step).coerceIn(0, 255)
        BrightnessUtils.setBrightness(brightness)
        service.mutableBrightness.value = brightness
    }

    /** As the settings' graphic size buttons: store the scale and relaunch. */
    private fun setGraphicSize(dpiScale: Float) {
        UISwitch.setDpiScale(dpiScale)
        UISwitch.setSwitchDpiScale(dpiScale > 0.0f)
        mainHandler.postDelayed(RelaunchAppTask(), 1000L)
    }

    /** As the settings' orientation buttons: 0 default, 1 portrait, 2 landscape, then relaunch. */
    private fun setScreenOrientation(orientation: Int, relaunch: Runnable) {
        SPUtils.getInstance().put("key_screen_orientation", orientation)
        mainHandler.postDelayed(relaunch, 400L)
    }

    private fun setNavBarFullScreen(fullScreen: Boolean) {
        UISwitch.setFullScreenNavBar(fullScreen)
        UISwitch.applyStatusBarMode(window)
        BusUtils.post("KEY_WINDOW_SIZE_APPLY")
    }

    @BusUtils.Bus(tag = "KEY_OPEN_SETTING")
    fun onOpenSetting() = openCustomTabs("drarotia://launcher/setting")

    /** The lock-screen switch changed (or the lock screen closed): it shows only while the switch is on. */
    @BusUtils.Bus(tag = "handle_lock_screen")
    fun onHandleLockScreen(show: Boolean) {
        if (show && SPUtils.getInstance().getBoolean("switch_lock_screen", false)) showLockScreen()
    }

    @BusUtils.Bus(tag = "key_ai_open_lock_screen")
    fun onAiOpenLockScreen() = showLockScreen()

    @BusUtils.Bus(tag = "key_ai_close_lock_screen")
    fun onAiCloseLockScreen() {
        lockScreenWindow?.dismiss()
    }

    @BusUtils.Bus(tag = "key_back_home")
    fun onBackHome() {
        navController()?.popBackStack(R.id.homeFragment, false)
    }

    @BusUtils.Bus(tag = "key_close_nav_fragment")
    fun onCloseNavFragment(fragment: Fragment) {
        navController()?.popBackStack()
    }

    @BusUtils.Bus(tag = "key_switch_loop")
    fun onSwitchLoop(loop: Boolean) {
        mainHandler.post(WallpaperLoopRunnable(this, loop))
    }

    /** Loop type 1 plays the video loop; any other type ends it and restores the chosen wallpaper. */
    @BusUtils.Bus(tag = "key_switch_video_loop", sticky = true)
    fun onSwitchVideoLoop() {
        if (SPUtils.getInstance().getInt("key_loop_type", 0) == 1) {
            switchLoopVideoWallpaper()
        } else {
            WallpaperService.instance.loopEnabled = false
            WallpaperService.instance.resetSelectWallpaper()
        }
    }

    @BusUtils.Bus(tag = "permission_re_check")
    fun onPermissionReCheck() {
        // after the consent: the default-home dialog, until it is confirmed
        if (SPUtils.getInstance().getBoolean("key_privacy_show", false)) LauncherSettingFragment.checkShow(this)
        PermissionUtils.permissionGroup(PermissionConstants.LOCATION, PermissionConstants.STORAGE).request()
    }

    @BusUtils.Bus(tag = "KEY_NAV_BAR_APPLY")
    fun onNavBarApply() = applyWindowMode()

    @BusUtils.Bus(tag = "KEY_WINDOW_SIZE_APPLY")
    fun onWindowSizeApply() {
        AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        binding?.rootLayout?.requestLayout()
    }

    /** The system's night mode changed: the screen is rebuilt in the new resources. */
    @BusUtils.Bus(tag = "TAG_SYSTEM_UI_MODE_CHANGE")
    fun onSystemUiModeChange() = recreate()

    @BusUtils.Bus(tag = "key_ai_open_inner_page")
    fun onAiOpenInnerPage(command: AiCommandEntity) {
        command.url?.firstOrNull()?.let { openCustomTabs(it) }
    }

    @BusUtils.Bus(tag = "key_ai_launch_action")
    fun onAiLaunchAction(action: String) {
        when (action) {
            "ACTION_OPEN_APP_LIST" -> openCustomTabs("drarotia://launcher/app/local")
            "ACTION_OPEN_APP_CENTER" -> openCustomTabs("drarotia://launcher/appstore")
            "ACTION_OPEN_SETTING" -> openCustomTabs("drarotia://launcher/setting")
            "ACTION_OPEN_LILGHT_APP" -> openCustomTabs("drarotia://launcher/light/appstore")
            "ACTION_OPEN_WALLPAPER" -> openCustomTabs("drarotia://launcher/theme/store")
            "ACTION_OPEN_REMOTE_TRANSMISSION" -> openCustomTabs("drarotia://launcher/car_service")
            "ACTION_UPLOAD_WALLPAPER" -> navigateTo(R.id.wallpaperUploadFragment, null)
            "ACTION_BACK_SYSTEM_HOME" -> openApp("local_app_sf_back_home_launcher")
        }
    }

    @BusUtils.Bus(tag = "key_ai_open_airCondition")
    fun onAiOpenAirCondition() = TimeUtils2.launchAirConditioner(this)

    @BusUtils.Bus(tag = "key_ai_plus_light")
    fun onAiPlusLight() = changeBrightness(25)

    @BusUtils.Bus(tag = "key_ai_minus_light")
    fun onAiMinusLight() = changeBrightness(-25)

    @BusUtils.Bus(tag = "key_ai_open_map_pip")
    fun onAiOpenMapPip() {
        FloatAmapController.instance.mapMode = 2
    }

    @BusUtils.Bus(tag = "key_ai_open_change_map_pip_position")
    fun onAiOpenChangeMapPipPosition() = FloatMoveService.instance.showGlobalFloatBall()

    @BusUtils.Bus(tag = "key_ai_graphic_small")
    fun onAiGraphicSmall() = setGraphicSize(0.0f)

    @BusUtils.Bus(tag = "key_ai_graphic_middle")
    fun onAiGraphicMiddle() = setGraphicSize(1.6f)

    @BusUtils.Bus(tag = "key_ai_graphic_big")
    fun onAiGraphicBig() = setGraphicSize(2.4f)

    @BusUtils.Bus(tag = "key_ai_screen_auto")
    fun onAiScreenAuto() = setScreenOrientation(0, RelaunchAppTask())

    @BusUtils.Bus(tag = "key_ai_screen_land")
    fun onAiScreenLand() = setScreenOrientation(2, RelaunchAppTaskB())

    @BusUtils.Bus(tag = "key_ai_screen_port")
    fun onAiScreenPort() = setScreenOrientation(1, RelaunchAppTaskC())

    @BusUtils.Bus(tag = "key_ai_open_wallpaper_hard_decoder")
    fun onAiOpenWallpaperHardDecoder() = SPUtils.getInstance().put("key_wallpaper_hard_decoder", true)

    @BusUtils.Bus(tag = "key_ai_close_wallpaper_hard_decoder")
    fun onAiCloseWallpaperHardDecoder() = SPUtils.getInstance().put("key_wallpaper_hard_decoder", false)

    @BusUtils.Bus(tag = "key_ai_show_status_bar")
    fun onAiShowStatusBar() = BudingSwitch.setStatusBarEnabled(true)

    @BusUtils.Bus(tag = "key_ai_hide_status_bar")
    fun onAiHideStatusBar() = BudingSwitch.setStatusBarEnabled(false)

    @BusUtils.Bus(tag = "key_ai_show_navi_bar")
    fun onAiShowNaviBar() = setNavBarFullScreen(false)

    @BusUtils.Bus(tag = "key_ai_hide_navi_bar")
    fun onAiHideNaviBar() = setNavBarFullScreen(true)

    @BusUtils.Bus(tag = "key_ai_open_music_source")
    fun onAiOpenMusicSource() = navigateTo(R.id.pluginAppSelectFragment, Bundle().apply { putString("key_type", "music") })

    @BusUtils.Bus(tag = "key_ai_open_map_source")
    fun onAiOpenMapSource() = navigateTo(R.id.pluginAppSelectFragment, Bundle().apply { putString("key_type", "navigation") })

    /** A navigation dialog, so the back press its close command sends closes it. */
    @BusUtils.Bus(tag = "key_ai_show_launch_auto")
    fun onAiShowLaunchAuto() = navigateTo(R.id.settingStartFragment, null)

    @BusUtils.Bus(tag = "key_ai_open_upgrade_version")
    fun onAiOpenUpgradeVersion() = openCustomTabs("drarotia://launcher/upgrade")
}
