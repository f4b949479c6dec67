/*
 * Shows a small weather-icon tile backed by a WeatherViewModel shared across the activity.
 * initViews observes weather data and permission state, picks an asset path for the icon and shows
 * or hides a permission prompt. Bus events for permission, network state and location retries
 * start weather requests. initViews calls onPermissionChange once before registering with
 * BusUtils, and onDestroyView unregisters. permissionRequested is shared between the bus handler
 * and the prompt's click listener.
 */
package com.drarotia.launcher.main.home.plugins1.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentPluginWeather1x1TwoBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcherv4.R
import app.geo.MusicStateUtils
import app.util.ui.hideGone
import app.util.ui.showView
import click.ClickGuard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PluginWeather1x1TwoFragment : BaseFragment() {

    /**
     * Lazy keeps one binding for the fragment's whole life, so onCreateView hands back the same
     * root view every time it runs.
     */
    private val binding by lazy {
        return@lazy LayoutFragmentPluginWeather1x1TwoBinding.inflate(layoutInflater)
    }

    /**
     * Scoped to the activity, so other fragments in it share this instance and it outlives this
     * fragment's view.
     */
    private val viewModel by activityViewModels<WeatherViewModel>()

    /**
     * Stays true until the posted layout check in initViews runs, and it only appears in the
     * weather-update log.
     */
    private var showToday: Boolean = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    /**
     * Stops onPermissionChange from requesting more than once. The prompt click also sets it,
     * which blocks any later bus-driven request.
     */
    private var permissionRequested = false

    /**
     * BusUtils calls this for the "permission_can_request" tag while registered, and initViews
     * also calls it directly.
     */
    @BusUtils.Bus(tag = "permission_can_request")
    fun onPermissionChange() {
        if (MusicStateUtils.canRequestPermission) {
            if (!permissionRequested) {
                permissionRequested = true
                viewModel.requestWeatherOnStart()
            }
        }
    }

    override fun initViews() {
        logWithType("开始展示天气", "type_weather")
        viewModel.weatherInfoData.observe(viewLifecycleOwner) {
            LogUtils.d("WeatherInfo  $it")
            binding.apply {
                // Every weather update hides the network-exception layout. refreshNet shows it
                // again when there is no connection.
                netExcLy.hideGone()
                // Without habitLocationRequest, the prompt is shown and the icon falls back to
                // 0.png. Otherwise the type value sets the path, so value 3 gives
                // "icon/weather/3.png", and null data also falls back to 0.png.
                val imgName =
                    if (!viewModel.habitLocationRequest) {
                        logWithType("权限未授予，请开启", "type_weather")
                        permission.apply {
                            showView()
                            setOnClickListener {
                                if (ClickGuard.isFastClick()) return@setOnClickListener
                                permissionRequested = true
                                viewModel.requestLocationWithPermission()
                            }
                        }
                        "icon/weather/0.png"
                    } else {
                        logWithType(
                            "weather update${it?.weatherType ?: "天气类型为空$it"} showToday${showToday}",
                            "type_weather"
                        )
                        permission.apply {
                            hideGone()
                        }
                        if (it != null) {
                            "icon/weather/${it.weatherTypeValue}.png"
                        } else {
                            "icon/weather/0.png"
                        }
                    }
                icon.loadAsset(imgName)
            }
        }
        // Runs before registering so the current state is checked once, even if no bus event ever
        // arrives.
        onPermissionChange()
        BusUtils.register(this)
        viewModel.permissionGrantedData.observe(viewLifecycleOwner) {
            // A false value leaves the prompt as the weather observer set it.
            if (it) binding.permission.hideGone()
        }
        SkinService.instance.let { service ->
            service.currentThemeBean?.let { theme ->
                when (theme) {
                    is Theme2Bean -> {
                        // Orientation is read once here, and a missing land or port bean gives a
                        // null typeface.
                        val font = when {
                            ScreenUtils.isLandscape() -> theme.landBean?.fontTypeface
                            else -> theme.portBean?.fontTypeface
                        }
                        binding.apply {
                            permission.typeface = font
                            netException.typeface = font
                        }
                    }
                    else -> {}
                }
            }
        }



        binding.apply {
            root.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // The click does nothing when no callback is set.
                pendingCallback?.invoke()
            }
            // Decide after layout whether there is room for today's view
            root.post {
                // At density 2, 50dp is 100px, so an icon measuring 90px sets true.
                showToday = binding.icon.measuredWidth < SizeUtils.dp2px(50f)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        binding.apply {
            // Set on every resume so a night-mode change made while paused is picked up.
            imNetExc.setBackgroundResource(if (ThemeService.isNightMode()) R.drawable.ic_network_exception1 else R.drawable.ic_network_exception)
        }
    }

    companion object {
        const val defaultIndex = 0
    }


    /**
     * Sticky, so an event posted before registration can still reach this handler.
     */
    @BusUtils.Bus(sticky = true, tag = "net_state_enable")
    fun refreshNet() {
        LogUtils.d("NET_STATE_ENABLE    111111111111")
        CommonScope.scope().launch {
            // After a one-second wait, a connection without the "key_privacy_show" flag set to
            // true matches neither branch and changes nothing.
            delay(1000L)
            when {
                !NetworkUtils.isConnected() -> {
                    binding.netExcLy.showView()
                }
                NetworkUtils.isConnected() && SPUtils.getInstance().getBoolean("key_privacy_show", false) -> {
                    binding.netExcLy.hideGone()
                    viewModel.requestWeatherOnStart()
                }
            }
        }
    }

    @BusUtils.Bus(tag = "tryRequestLocation")
    fun requestLocationAgain() {
        // Unlike onPermissionChange, this has no permissionRequested guard, so every event starts
        // a request.
        viewModel.requestWeatherOnStart()
    }

}
