/*
 * Binds the plugin settings panel to shared services: lyric size, the three-way map mode, the map
 * app choice, the corner overlay's color mode and on/off state, and a delay value kept under
 * "key_map_pip_delay_time". Once the view is attached, LiveData observers on those services set
 * which option buttons are selected, enabled or shown. Click handlers write choices back to the
 * same services, or navigate, open system settings or launch another app. updatePipDelayControls
 * and showMapPipPackage are the shared refresh paths, used by both the observers and the handlers.
 * The map mode values 0, 1 and 2 drive most branches.
 */
package com.drarotia.launcher.main.settings.widget

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnAttach
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutSettingPluginBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapCornerService
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PupMapManager
import com.drarotia.launcherv4.R
import app.main.FeatureFlags
import app.util.PackageUtils
import app.util.ui.disableView
import app.util.ui.enableView
import app.util.ui.hideGone
import app.util.ui.pxForView
import app.util.ui.setTintColor
import app.util.ui.showView
import app.settings.listeners.LocationPermissionSwitchListener
import click.ClickGuard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Plugin 个性化布局
 * @ClassName SettingPluginLayout
 */
class SettingPluginLayout : ConstraintLayout {

    /**
     * Assigned in setUpViews before any listener or observer is set, so every handler and
     * updatePipDelayControls can read it; the setter stays private so the companion can read it
     * but not replace it.
     */
    lateinit var binding: LayoutSettingPluginBinding
        private set

    /**
     * This is the only constructor, and it takes an AttributeSet, so the layout is built from XML
     * inflation rather than from code.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUpViews()
    }

    private fun setUpViews() {
        LogUtils.d("Plugin init___")
        // Inflating with this as root adds the children to this layout, so bind(this) can then
        // find them by id without making a new root.
        LayoutInflater.from(context).inflate(R.layout.layout_setting_plugin, this)
        binding = LayoutSettingPluginBinding.bind(this)
        // Observers and the corner switch listener are registered once the view is attached, with
        // the hosting screen's view as owner (the context only when there is none), so they end
        // with the screen. The click handlers below are attached either way.
        doOnAttach {
            // If no LifecycleOwner is found either way, no observer and no corner switch listener
            // is registered; the click handlers below still work, but selection states then only
            // change through the map mode handlers.
            val lifecycleOwner = findViewTreeLifecycleOwner() ?: context as? LifecycleOwner
            lifecycleOwner?.apply {
                // This observer is the only code here that sets the lyric size buttons' selection;
                // the size clicks below only call saveSize, so the highlight comes from sizeData.
                // A size other than 1 or 2 leaves both buttons unselected.
                LyricSizeService.instance.sizeData.observe(lifecycleOwner) { size ->
                    with(binding) {
                        switchLyricSizeDefault.isSelected = false
                        switchLyricSizeBig.isSelected = false
                        when (size) {
                            1 -> switchLyricSizeDefault.isSelected = true
                            2 -> switchLyricSizeBig.isSelected = true
                        }
                    }
                }
                // Each mode selects one button, styles the move button and shows the source
                // package of the matching manager: 0 uses MapManager, 1 uses PupMapManager and 2
                // uses PipMapManager. The move button gets full color only in mode 2, the one mode
                // in which its click handler acts.
                FloatAmapController.instance.mapModeLiveData.observe(lifecycleOwner) { mode ->
                    with(binding) {
                        switchSimpleMode.isSelected = false
                        switchXuanfuMode.isSelected = false
                        switchDituMode.isSelected = false
                        when (mode) {
                            0 -> {
                                switchSimpleMode.isSelected = true
                                mapMoveFloat.setTextColor(resources.getColor(R.color.float_move_s_60))
                                mapMoveFloat.setBackgroundResource(R.drawable.bg_setting_map_move_button)
                                showMapPipPackage(MapManager.instance.getSourcePackage())
                            }
                            1 -> {
                                switchDituMode.isSelected = true
                                mapMoveFloat.setTextColor(resources.getColor(R.color.float_move_s_60))
                                mapMoveFloat.setBackgroundResource(R.drawable.bg_setting_map_move_button)
                                showMapPipPackage(PupMapManager.instance.getSourcePackage())
                            }
                            2 -> {
                                switchXuanfuMode.isSelected = true
                                mapMoveFloat.setTextColor(resources.getColor(R.color.float_move_s))
                                mapMoveFloat.setBackgroundResource(R.drawable.bg_setting_button)
                                showMapPipPackage(PipMapManager.instance.getSourcePackage())
                            }
                        }
                        // Run after every mode change because the delay controls are grayed out in
                        // modes 0 and 1 and only active in mode 2.
                        updatePipDelayControls(this@SettingPluginLayout)
                    }
                }
                // All three managers report their source package, but each of these three
                // observers redraws only when its manager belongs to the current mode. So a change
                // in an inactive manager does not replace the package shown.
                MapManager.instance.sourceObservable.observe(lifecycleOwner) { currentPackage ->
                    if (FloatAmapController.instance.mapMode == 0) {
                        showMapPipPackage(currentPackage)
                    }
                }
                PipMapManager.instance.sourceObservable.observe(lifecycleOwner) { currentPackage ->
                    if (FloatAmapController.instance.mapMode == 2) {
                        showMapPipPackage(currentPackage)
                    }
                }
                PupMapManager.instance.sourceObservable.observe(lifecycleOwner) { currentPackage ->
                    if (FloatAmapController.instance.mapMode == 1) {
                        showMapPipPackage(currentPackage)
                    }
                }
                FloatAmapCornerService.instance.colorModeAlias.observe(lifecycleOwner) { mode ->
                    with(binding) {
                        switchFloatAmapCornerAuto.isSelected = false
                        switchFloatAmapCornerDark.isSelected = false
                        switchFloatAmapCornerLight.isSelected = false
                        when (mode) {
                            0 -> {
                                switchFloatAmapCornerAuto.isSelected = true
                            }
                            1 -> {
                                switchFloatAmapCornerLight.isSelected = true
                            }
                            2 -> {
                                switchFloatAmapCornerDark.isSelected = true
                            }
                        }
                    }
                }
                // The switch mirrors the service state, and the three color buttons are enabled
                // only while it is on. This keeps the color choice locked when the corner overlay
                // is off.
                FloatAmapCornerService.instance.stateAlias.observe(lifecycleOwner) { isOpen ->
                    with(binding) {
                        floatAmapCornerSwitch.isChecked = isOpen
                        if (floatAmapCornerSwitch.isChecked) {
                            enableView(switchFloatAmapCornerAuto)
                            enableView(switchFloatAmapCornerLight)
                            enableView(switchFloatAmapCornerDark)
                        } else {
                            disableView(switchFloatAmapCornerAuto)
                            disableView(switchFloatAmapCornerLight)
                            disableView(switchFloatAmapCornerDark)
                        }
                    }
                }
                // Registered after the observers, inside the attach block, so it is only set when
                // a lifecycle owner was found.
                binding.floatAmapCornerSwitch.setOnCheckedChangeListener(LocationPermissionSwitchListener())
            }
        }
        // ClickGuard.isFastClick drops rapid repeat taps, and every handler in this layout checks
        // it first.
        binding.switchLyricSizeDefault.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            LyricSizeService.instance.saveSize(1)
        }
        binding.switchLyricSizeBig.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            LyricSizeService.instance.saveSize(2)
        }
        // The map mode handlers set the button selection and move button style right away, with
        // the same styling per mode that the mapModeLiveData observer applies.
        binding.switchSimpleMode.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            FloatAmapController.instance.mapMode = 0
            binding.switchSimpleMode.isSelected = true
            binding.switchDituMode.isSelected = false
            binding.switchXuanfuMode.isSelected = false
            binding.mapMoveFloat.setTextColor(resources.getColor(R.color.float_move_s_60))
            binding.mapMoveFloat.setBackgroundResource(R.drawable.bg_setting_map_move_button)
        }
        binding.switchDituMode.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            FloatAmapController.instance.mapMode = 1
            // Only mode 1 clears "key_last_map_show_state"; the handlers for modes 0 and 2 leave
            // it as it is.
            SPUtils.getInstance().put("key_last_map_show_state", false)
            binding.switchSimpleMode.isSelected = false
            binding.switchDituMode.isSelected = true
            binding.switchXuanfuMode.isSelected = false
            binding.mapMoveFloat.setTextColor(resources.getColor(R.color.float_move_s_60))
            binding.mapMoveFloat.setBackgroundResource(R.drawable.bg_setting_map_move_button)
        }
        binding.switchXuanfuMode.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            FloatAmapController.instance.mapMode = 2
            binding.switchSimpleMode.isSelected = false
            binding.switchXuanfuMode.isSelected = true
            binding.switchDituMode.isSelected = false
            binding.mapMoveFloat.setTextColor(resources.getColor(R.color.float_move_s))
            binding.mapMoveFloat.setBackgroundResource(R.drawable.bg_setting_button)
        }
        // Auto color mode (0) needs fine and coarse location. With both granted it is set at once;
        // otherwise a request is made, and FloatAmapCornerPermissionListener sets mode 0 only if
        // the user grants it.
        binding.switchFloatAmapCornerAuto.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                FloatAmapCornerService.instance.setColorMode(0)
            } else {
                PermissionUtils.permission(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ).callback(FloatAmapCornerPermissionListener()).request()
            }
        }
        binding.switchFloatAmapCornerLight.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            FloatAmapCornerService.instance.setColorMode(1)
        }
        binding.switchFloatAmapCornerDark.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            FloatAmapCornerService.instance.setColorMode(2)
        }
        // Copies a fixed shell command to the clipboard and confirms with a toast.
        binding.copyCmd.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            ClipboardUtils.copyText("cmd notification allow_listener com.drarotia.launcher/com.drarotia.launcher.service.plugin.builtin.music.impl.common.MediaControllerService")
            ToastUtils.showLong(R.string.login_tip_card_logout_tip_title_copy_success)
        }


        // Opens or installs the external helper app through gotoADBToolApp.
        binding.musicPluginSet.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            gotoADBToolApp(context)
        }
        binding.musicPluginNotification.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            try {
                // startActivity throws if no activity handles this settings action, so the call is
                // wrapped and the error is only printed.
                context.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.mapPipSet.let {
            it.setOnClickListener { mapPipSetView ->
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // The mode picks the "key_type" passed to pluginAppSelectFragment: 0 gives
                // "navigation", 1 "navigation_pup" and 2 "navigation_pip". Any other mode value
                // makes the click do nothing.
                when (FloatAmapController.instance.mapMode) {
                    0 -> {
                        Router.navigate(R.id.pluginAppSelectFragment, Bundle().apply {
                            putString("key_type", "navigation")
                        }, mapPipSetView)
                    }

                    1 -> {
                        Router.navigate(R.id.pluginAppSelectFragment, Bundle().apply {
                            putString("key_type", "navigation_pup")
                        }, mapPipSetView)
                    }

                    2 -> {
                        Router.navigate(R.id.pluginAppSelectFragment, Bundle().apply {
                            putString("key_type", "navigation_pip")
                        }, mapPipSetView)
                    }
                }
            }
        }
        binding.mapMoveFloat.let {
            it.setOnClickListener { mapMoveFloatView ->
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Acts only in mode 2. It pops back to homeFragment, keeping that fragment, and
                // posts the restore event; then it clears the flag and posts the move state event
                // after the delay.
                if (FloatAmapController.instance.mapMode == 2) {
                    Router.findNavController(mapMoveFloatView) {
                        popBackStack(R.id.homeFragment, false)
                        BusUtils.post("key_restore_float_amap_show_state")
                        // 延迟3000毫秒后再恢复悬浮地图移动显示状态
                        CommonScope.scope().launch {
                            // The flag is cleared before the 3000 ms wait, so it is already false
                            // during the whole delay, before the move state event is posted.
                            FeatureFlags.allowRestoreFloatMoveMapShowState = false
                            delay(3000)
                            BusUtils.post("key_restore_float_amap_move_show_state")
                        }
                    }
                }
            }
        }

        binding.mapPipDelayAdd.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (FloatAmapController.instance.mapMode != 2) return@setOnClickListener // 只在悬浮导航模式下生效

            // The current value is read back from the displayed text, not from SPUtils, so the
            // text must hold a plain integer. Example: text "3" gives 4, which is clamped to 3, so
            // the stored value stays 3.
            val currentDelay = Integer.parseInt(binding.mapPipDelayText.text.toString())
            var newDelay = currentDelay + 1

            // 最大值限制为 3
            if (newDelay > 3) newDelay = 3

            // 写入 SPUtils
            SPUtils.getInstance().put("key_map_pip_delay_time", newDelay)
            // Redraws the text and tints from the stored value, so what is shown always matches
            // SPUtils after the write.
            updatePipDelayControls(this)
        }

        binding.mapPipDelayReduce.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            if (FloatAmapController.instance.mapMode != 2) return@setOnClickListener // 只在悬浮导航模式下生效

            // Mirrors the add handler with a floor of 1. Example: text "1" gives 0, which is
            // clamped back to 1, and the reduce button stays grayed out.
            val currentDelay = Integer.parseInt(binding.mapPipDelayText.text.toString())
            var newDelay = currentDelay - 1

            // 最小值限制为 1
            if (newDelay < 1) newDelay = 1

            // 写入 SPUtils
            SPUtils.getInstance().put("key_map_pip_delay_time", newDelay)
            updatePipDelayControls(this)
        }
    }

    /** 未安装 ADB 工具时打开应用详情页，否则启动该应用 */
    private fun gotoADBToolApp(context: Context) {
        // Decides by whether the helper package is installed. If it is missing, a launcher deep
        // link is built with the package as the "package_name" query parameter and handed to
        // Router.
        if (!PackageUtils.isPackageInstalled("com.didjdk.adbhelper")) {
            val url = Uri.parse("drarotia://launcher/app")
                .buildUpon()
                .appendQueryParameter("package_name", "com.didjdk.adbhelper")
                .toString()
            // Router.openUri resolves the built deep link.
            Router.openUri(context, url)
        } else {
            // The launch is wrapped because the launch intent may not start, and a failure is only
            // printed.
            runCatching {
                context.startActivity(IntentUtils.getLaunchAppIntent("com.didjdk.adbhelper"))
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    companion object {
        const val initialMode = 0

        /** 更新悬浮窗延迟控制UI的显示状态 */
        fun updatePipDelayControls(layout: SettingPluginLayout) {
            with (layout.binding) {
                // Falls back to 1 when nothing is stored, so the first display shows 1 with the
                // reduce button grayed out in mode 2.
                val currentDelay = SPUtils.getInstance().getInt("key_map_pip_delay_time", 1) // 默认为 1

                // 1. 更新延迟时间文本
                mapPipDelayText.text = currentDelay.toString()

                // 2. 根据地图模式更新图标和文本颜色
                val mode = FloatAmapController.instance.mapMode

                // Example: mode 2 with a stored 3 gives normal text, a normal reduce button and a
                // grayed add button. Modes 0 and 1 gray out all three. Any other mode changes only
                // the text and leaves the previous tints.
                when (mode) {
                    0, 1 -> { // 非悬浮导航模式，置灰所有控件
                        mapPipDelayAdd.setTintColor(R.color.Gray06_50)
                        mapPipDelayReduce.setTintColor(R.color.Gray06_50)
                        mapPipDelayText.setTextColor(layout.resources.getColor(R.color.Gray06_50))
                    }
                    2 -> { // 悬浮导航模式，根据数值着色
                        // 恢复正常颜色
                        mapPipDelayAdd.setTintColor(R.color.Gray06)
                        mapPipDelayReduce.setTintColor(R.color.Gray06)
                        mapPipDelayText.setTextColor(layout.resources.getColor(R.color.Gray06))

                        // 根据数值进一步处理颜色
                        if (currentDelay >= 3) {
                            // 达到最大值，置灰加号
                            mapPipDelayAdd.setTintColor(R.color.Gray06_50)
                        }
                        // Both checks run on their own after the normal tints are applied, so a
                        // value outside 1 to 3 still grays out the one button at or past its
                        // limit.
                        if (currentDelay <= 1) {
                            // 达到最小值，置灰减号
                            mapPipDelayReduce.setTintColor(R.color.Gray06_50)
                        }
                    }
                }
            }
        }
    }

    /**
     * Callback for the auto color request. On a grant it applies color mode 0; a denial changes
     * nothing, so the previous color mode and selection stay.
     */
    class FloatAmapCornerPermissionListener :
        PermissionUtils.SimpleCallback {
        @SuppressLint("MissingPermission")
        override fun onGranted() {
            FloatAmapCornerService.instance.setColorMode(0)
        }

        override fun onDenied() {
        }
    }

    /**
     * Carries the corner on or off state and applies it on both grant and denial, so the switch
     * state is never lost to the permission answer.
     */
    class FloatAmapCornerAutoPermissionListener(private val enabled: Boolean) :
        PermissionUtils.SimpleCallback {
        @SuppressLint("MissingPermission")
        override fun onGranted() {
            FloatAmapCornerService.instance.setCornerState(enabled)
        }

        override fun onDenied() {
            FloatAmapCornerService.instance.setCornerState(enabled)
            //如果用户拒绝了定位权限，就强制使用浅色
            FloatAmapCornerService.instance.setColorMode(1)
        }
    }

    /**
     * Shows the app name, with its icon, and the package line for a chosen map app, or hides both
     * when there is none. Public so the mode and source observers can call it.
     */
    fun showMapPipPackage(currentPackage: String?) {
        with(binding) {
            // Null, empty and whitespace-only packages all hide both views rather than showing an
            // empty entry.
            if (currentPackage.isNullOrBlank()) {
                mapAppName.hideGone()
                mapAppPackage.hideGone()

            } else {
                // The icon is scaled to a 26-unit square through pxForView. If getAppIcon returns
                // null, the block is skipped and mapAppName keeps whatever compound drawable it
                // had before.
                AppUtils.getAppIcon(currentPackage)?.apply {
                    setBounds(
                        0,
                        0,
                        pxForView(26, this@SettingPluginLayout),
                        pxForView(26, this@SettingPluginLayout)
                    )
                    binding.mapAppName.setCompoundDrawables(this, null, null, null)
                }
                // The suffix names the mode for 1 and 2; mode 0 adds none.
                var packageSuffix = ""
                when (FloatAmapController.instance.mapMode) {
                    0 -> {
                    }
                    1 -> {
                        packageSuffix = "(地图模式)"
                    }
                    2 -> {
                        packageSuffix = "(悬浮导航)"
                    }
                }
                Log.d("zero", "updateMapPipCurrentPkg: -----> $currentPackage")
                binding.mapAppName.text =
                    AppUtils.getAppName(currentPackage)

                // Example: package "p" in mode 2 shows "（p） (悬浮导航)". In mode 0 the suffix is
                // empty, so the text ends with a trailing space.
                binding.mapAppPackage.text = "（$currentPackage）" + " $packageSuffix"
                binding.mapAppName.showView()
                binding.mapAppPackage.showView()
            }
        }
    }

}
