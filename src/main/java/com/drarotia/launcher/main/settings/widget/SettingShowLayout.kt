/*
 * Builds the display settings panel and keeps its controls in step with stored preferences and the
 * theme, window and orientation helpers. The init block inflates the layout, looks up each child
 * view and assembles the binding by hand. It also wires the light, dark and auto theme buttons and
 * the three orientation buttons. onPageResume reloads the saved coordinates and switch states and
 * attaches the switch listeners, so it must run before the auto button and the switches behave
 * fully. The fields hasLocation, lat and lng are written by onPageResume and read by the auto
 * click handler and updateModeSelection. An orientation choice is saved under
 * key_screen_orientation and the app is relaunched 400 ms later.
 */
package com.drarotia.launcher.main.settings.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.files.BudingSwitch
import click.ClickGuard
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutSettingShowBinding
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcherv4.R
import app.theme2.SunTimeThemeScheduler
import app.util.ui.hideGone
import app.util.ui.showView

/**
 * A vertical LinearLayout that hosts the inflated settings views directly as its children.
 */
class SettingShowLayout(context: Context, attrs: AttributeSet?) : LinearLayout(
    context,
    attrs
) {
    /**
     * Assigned once in init from views found after inflation, rather than by inflating through the
     * binding class.
     */
    val binding: LayoutSettingShowBinding
    /**
     * Stays true until onPageResume checks the stored coordinates, so before then the auto button
     * takes the sun-following branch.
     */
    var hasLocation: Boolean = true
    var lat: String? = null
    var lng: String? = null

    init {
        LogUtils.d("Setting Show init----")
        orientation = VERTICAL
        // With a non-null root, the inflated views are attached straight to this layout, so the
        // lookups below search this view's own children.
        LayoutInflater.from(context).inflate(
            R.layout.layout_setting_show,
            this
        )
        // Each required view is looked up by id, and a missing one throws at construction with the
        // resource name in the message.
        val datetimeSwitch = ViewBindings.findChildViewById<SettingSwitchView>(this, R.id.buding_datetime_switch)
            ?: throw missingView(R.id.buding_datetime_switch)
        val statusBar = ViewBindings.findChildViewById<SettingSwitchView>(this, R.id.buding_status_bar_switch)
            ?: throw missingView(R.id.buding_status_bar_switch)
        val fullScreenSwitch = ViewBindings.findChildViewById<SettingSwitchView>(this, R.id.full_screen_switch)
            ?: throw missingView(R.id.full_screen_switch)
        val graphicSizeSwitch = ViewBindings.findChildViewById<SettingGraphicView>(this, R.id.graphic_size_switch)
            ?: throw missingView(R.id.graphic_size_switch)
        // Looked up only so that a layout without this view fails fast; the result is discarded.
        ViewBindings.findChildViewById<SettingLightView>(this, R.id.light_change)
            ?: throw missingView(R.id.light_change)
        val fullScreen = ViewBindings.findChildViewById<SettingSwitchView>(this, R.id.status_bar_switch)
            ?: throw missingView(R.id.status_bar_switch)
        val navbarFullScreen = ViewBindings.findChildViewById<SettingSwitchView>(this, R.id.status_navigation_switch)
            ?: throw missingView(R.id.status_navigation_switch)
        val auto = ViewBindings.findChildViewById<TextView>(this, R.id.switch_auto)
            ?: throw missingView(R.id.switch_auto)
        val dark = ViewBindings.findChildViewById<TextView>(this, R.id.switch_dark)
            ?: throw missingView(R.id.switch_dark)
        val light = ViewBindings.findChildViewById<TextView>(this, R.id.switch_light)
            ?: throw missingView(R.id.switch_light)
        val degree = ViewBindings.findChildViewById<TextView>(this, R.id.switch_screen_default)
            ?: throw missingView(R.id.switch_screen_default)
        val landscape = ViewBindings.findChildViewById<TextView>(this, R.id.switch_screen_land)
            ?: throw missingView(R.id.switch_screen_land)
        val portrait = ViewBindings.findChildViewById<TextView>(this, R.id.switch_screen_port)
            ?: throw missingView(R.id.switch_screen_port)
        ViewBindings.findChildViewById<TextView>(this, R.id.title_dark_light_model)
            ?: throw missingView(R.id.title_dark_light_model)
        binding = LayoutSettingShowBinding(
            this,
            datetimeSwitch,
            statusBar,
            fullScreenSwitch,
            graphicSizeSwitch,
            fullScreen,
            navbarFullScreen,
            auto,
            dark,
            light,
            degree,
            landscape,
            portrait
        )
        // Choosing light turns off both sun-following and system-following, then switches the
        // theme only if it is currently dark.
        light.setOnClickListener({ v: View ->
            if (ClickGuard.isFastClick()) return@setOnClickListener
            SPUtils.getInstance().put("key_follow_sun_night_mode", false)
            ThemeService.instance.setFollowSystemTheme(false)
            if (ThemeService.instance.isDarkTheme()) {
                ThemeService.instance.turnLightTheme()
            }
            updateModeSelection()
        })
        // Mirrors the light handler: it clears both follow modes and turns the dark theme on only
        // when it is not already on.
        dark.setOnClickListener({ v: View ->
            if (ClickGuard.isFastClick()) return@setOnClickListener
            SPUtils.getInstance().put("key_follow_sun_night_mode", false)
            ThemeService.instance.setFollowSystemTheme(false)
            if (!ThemeService.instance.isDarkTheme()) {
                ThemeService.instance.turnOnTheme()
            }
            updateModeSelection()
        })
        // The auto button toggles following the sun when coordinates exist, and following the
        // system night mode when they do not.
        auto.setOnClickListener({ v: View ->
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The selection flips before any check.
            v.isSelected = !v.isSelected
            // If hasLocation is still at its initial true and lat or lng is null, nothing is
            // stored, and updateModeSelection below resets the flipped state from preferences.
            if (hasLocation) {
                if (lat != null && lng != null) {
                    LogUtils.d(
                        "自动更新1"
                    )
                    // The toggled state is stored as the sun-following flag, and system-following
                    // is cleared so the two auto modes are never both on from here.
                    SPUtils.getInstance().put("key_follow_sun_night_mode", v.isSelected)
                    ThemeService.instance.setFollowSystemTheme(false)
                    if (v.isSelected) {
                        // Scheduling happens only when turning auto on; the coordinates are parsed
                        // from the stored strings at this point.
                        SunTimeThemeScheduler.scheduleThemeSwitch(
                            lat!!.toDouble(),
                            lng!!.toDouble()
                        )
                    }
                }
            } else {
                // Read before any change so the theme is re-applied only when the app's night mode
                // differs from the system's.
                val nightMode = ThemeService.getNightMode()
                val systemNightMode = ThemeService.instance.getSystemNightMode()
                if (v.isSelected) {
                    ThemeService.instance.setFollowSystemTheme(true)
                    if (nightMode != systemNightMode) {
                        ThemeService.instance.applySystemNightMode()
                    }
                } else {
                    ThemeService.instance.setFollowSystemTheme(false)
                }
            }
            // Recomputes all three buttons from preferences and the current theme, so the
            // displayed state reflects what was actually stored.
            updateModeSelection()
        })
        landscape.setOnClickListener({ v: View ->
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Tapping the already selected orientation does nothing, which avoids a needless
            // relaunch.
            if (!binding.switchScreenLand.isSelected) {
                selectOrientation(2)
                SPUtils.getInstance()
                    .put("key_screen_orientation", 2)
                // The relaunch runs 400 ms later through this view's message queue, after the
                // selection and the stored value are already updated.
                postDelayed(
                    RelaunchAfterLandscape,
                    400L
                )
            }
        })
        portrait.setOnClickListener({ v: View ->
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (!binding.switchScreenPort.isSelected) {
                selectOrientation(1)
                SPUtils.getInstance()
                    .put("key_screen_orientation", 1)
                postDelayed(
                    RelaunchAfterPortrait,
                    400L
                )
            }
        })
        degree.setOnClickListener({ v: View ->
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (!binding.switchScreenDefault.isSelected) {
                selectOrientation(0)
                SPUtils.getInstance()
                    .put("key_screen_orientation", 0)
                postDelayed(RelaunchAfterDefault, 400L)
            }
        })
        // Called once at construction; here the status-bar-switch view is passed as the statusBar
        // argument.
        updateSwitchVisibility(
            fullScreenSwitch,
            fullScreen,
            navbarFullScreen
        )
    }

    /**
     * Builds the exception thrown for an absent required view; getResourceName itself throws if
     * the id is not a known resource.
     */
    private fun missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    /**
     * On a full-screen-only device, it shows the combined switch and hides both the status bar and
     * navigation switches. Otherwise, on API 19 and up, it shows the navigation switch and leaves
     * the others as laid out. Below API 19 only the navigation switch is hidden.
     */
    private fun updateSwitchVisibility(
        fullScreenSwitch: SettingSwitchView,
        statusBar: SettingSwitchView,
        navbarFullScreen: SettingSwitchView
    ) {
        if (UISwitch.isFullScreenOnlyDevice()) {
            showView(fullScreenSwitch)
            hideGone(statusBar)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                showView(navbarFullScreen)
                return
            }
        }
        hideGone(navbarFullScreen)
    }

    /**
     * Refreshes every control from stored state, then sets the check listeners again on each call.
     */
    fun onPageResume() {
        val binding = binding
        // The stored location, as the theme page reads it; an empty coordinate counts as none.
        lat = SPUtils.getInstance().getString("lat")
        lng = SPUtils.getInstance().getString("lng")
        // Either coordinate empty or missing means no location, for example lat "31.2" with lng ""
        // gives false, and auto then means following the system.
        hasLocation = !StringUtils.isEmpty(lat) && !StringUtils.isEmpty(lng)
        updateModeSelection()
        binding.statusBarSwitch.setSwitchChecked(UISwitch.fullScreenStatus)
        binding.statusNavigationSwitch.setSwitchChecked(UISwitch.fullScreenNavBar)
        // The combined switch reads as checked when either bar is hidden, for example status true
        // and nav false gives checked.
        binding.fullScreenSwitch.setSwitchChecked(!UISwitch.fullScreenStatus || !UISwitch.fullScreenNavBar)
        binding.budingStatusBarSwitch.setSwitchChecked(BudingSwitch.statusBarEnabled)
        binding.budingDatetimeSwitch.setSwitchChecked(BudingSwitch.dateTimeBarEnabled)
        val orientation = SPUtils.getInstance()
            .getInt("key_screen_orientation", 0)
        selectOrientation(orientation)
        binding.graphicSizeSwitch.updateSizeSelection()
        binding.fullScreenSwitch
            .setOnCheckedChangeListener { isChecked ->
                val isShow = !isChecked
                UISwitch.setFullScreenStatus(isShow)
                UISwitch.setFullScreenNavBar(isShow)
                val context = getContext()
                // Window changes and the size broadcast happen only when this view's context is an
                // Activity.
                if (context != null && context is Activity) {
                    UISwitch.applyNavigationBarVisibility(context.window)
                    BusUtils.post("KEY_WINDOW_SIZE_APPLY")
                }
            }
        binding.statusBarSwitch
            .setOnCheckedChangeListener { isChecked ->
                UISwitch.setFullScreenStatus(isChecked)
                if (isChecked) {
                    // When the status flag is turned on, the float ball service is asked to
                    // restore its last position.
                    FloatBallService.instance.restoreLastPositionSpring()
                }
                val context = getContext()
                if (context != null && context is Activity) {
                    UISwitch.applyFullScreen(context.window)
                    BusUtils.post("KEY_WINDOW_SIZE_APPLY")
                }
            }
        binding.statusNavigationSwitch
            .setOnCheckedChangeListener { isChecked ->
                UISwitch.removeFullScreenSwitch()
                UISwitch.setFullScreenNavBar(isChecked)
                val context = getContext()
                if (context != null && context is Activity) {
                    UISwitch.applyStatusBarMode(context.window)
                    BusUtils.post("KEY_WINDOW_SIZE_APPLY")
                }
            }
        binding.budingStatusBarSwitch
            .setOnCheckedChangeListener { checked ->
                BudingSwitch.statusBarEnabled = checked
                // The in-memory flag and the stored preference are updated together so a later
                // onPageResume shows the same state.
                SPUtils.getInstance()
                    .put("switch_buding_status_bar", checked)
            }
        binding.budingDatetimeSwitch
            .setOnCheckedChangeListener { checked ->
                BudingSwitch.dateTimeBarEnabled = checked
                SPUtils.getInstance()
                    .put("switch_buding_date_time_bar", checked)
            }
    }

    /**
     * Shows the stored mode: auto while following the sun (with a location) or the system
     * (without one), otherwise dark or light as the theme is.
     */
    private fun updateModeSelection() {
        // The defaults differ: with a location, auto shows selected unless sun-following was
        // explicitly turned off; without one, it shows selected only once system-following was
        // stored as true.
        binding.switchAuto.isSelected = if (hasLocation) {
            SPUtils.getInstance().getBoolean("key_follow_sun_night_mode", true)
        } else {
            SPUtils.getInstance().getBoolean("follow_system", false)
        }
        // Dark and light are shown only while auto is off, so at most one of the three buttons is
        // selected.
        binding.switchDark.isSelected = !binding.switchAuto.isSelected && ThemeService.instance.isDarkTheme()
        binding.switchLight.isSelected = !binding.switchAuto.isSelected && !ThemeService.instance.isDarkTheme()
    }

    // 1 = portrait, 2 = landscape, anything else = default
    fun selectOrientation(orientation: Int) {
        val binding = binding
        when (orientation) {
            1 -> {
                binding.switchScreenLand.isSelected = false
                binding.switchScreenPort.isSelected = true
            }
            2 -> {
                binding.switchScreenLand.isSelected = true
                binding.switchScreenPort.isSelected = false
            }
            else -> {
                binding.switchScreenLand.isSelected = false
                binding.switchScreenPort.isSelected = false
                binding.switchScreenDefault.isSelected = true
                // Returns early so the default button is not cleared by the final line.
                return
            }
        }
        binding.switchScreenDefault.isSelected = false
    }

    // Relaunches the app so the newly chosen orientation takes effect.
    object RelaunchAfterLandscape : Runnable {
        override fun run() {
            if (ActivityUtils.getTopActivity() != null) {
                AppUtils.relaunchApp(true)
            }
        }
    }

    object RelaunchAfterPortrait : Runnable {
        override fun run() {
            if (ActivityUtils.getTopActivity() != null) {
                AppUtils.relaunchApp(true)
            }
        }
    }

    object RelaunchAfterDefault : Runnable {
        override fun run() {
            if (ActivityUtils.getTopActivity() != null) {
                AppUtils.relaunchApp(true)
            }
        }
    }

}
