/*
 * Shows a weather card whose data comes from a WeatherViewModel shared at activity scope, drawing
 * city, condition, temperature, today's high and low and an asset icon, or a location-permission
 * prompt when that permission is missing. Weather requests are started by the permission button
 * and by three BusUtils events. The fragment registers for those events in initViews, after its
 * observers are set, and unregisters in onDestroyView. A network refresh swaps between an offline
 * layout and the weather row, and text fonts come from the current Theme2 skin.
 */
package com.drarotia.launcher.main.home.plugin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2PluginWeatherBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.plugin.builtin.weather.isLocationPermissionGranted
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcherv4.R
import app.geo.MusicStateUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.showView

class HomeTheme2PluginWeatherFragment : BaseFragment() {

    /**
     * Inflated once per fragment instance, so onCreateView hands back this same root each time it
     * runs.
     */
    private val binding by lazy { LayoutFragmentHomeTheme2PluginWeatherBinding.inflate(layoutInflater) }

    override fun getLayoutId(): Int = R.layout.layout_fragment_home_theme2_plugin_weather

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        binding.root

    /**
     * Scoped to the activity, so other fragments of that activity see the same LiveData and
     * requests.
     */
    private val viewModel by activityViewModels<WeatherViewModel>()

    /**
     * Once true, onPermissionChange stops issuing start requests; a permission-button tap also
     * sets it.
     */
    private var permissionRequested: Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "permission_can_request")
    fun onPermissionChange() {
        if (MusicStateUtils.canRequestPermission && !permissionRequested) {
            permissionRequested = true
            viewModel.requestWeatherOnStart()
        }
    }

    override fun initViews() {
        "开始展示天气".logWithType("type_weather")
        // Every emission first shows iconTip and hides the network-exception layout, then picks
        // one of three states: no location permission, data present, or null data.
        viewModel.weatherInfoData.observe(viewLifecycleOwner) { weatherInfo ->
            LogUtils.d("WeatherInfo  $weatherInfo")
            binding.apply {
                iconTip.showView()
                netExcLy.hideGone()
                if (WeatherViewModel.isLocationPermissionGranted().not()) {
                    //未授权
                    "权限未授予，请开启".logWithType("type_weather")
                    today.showView()
                    location.text = getString(R.string.weather_permission_location)
                    permission.showView()
                    permission.setOnClickListener {
                        // The listener is set again on every emission; ClickGuard drops rapid
                        // repeat taps.
                        if (ClickGuard.isFastClick()) {
                            return@setOnClickListener
                        }
                        permissionRequested = true
                        viewModel.requestLocationWithPermission()
                    }
                    icon.loadAsset("icon/weather/0.png")
                } else {
                    "weather update${weatherInfo?.weatherType ?: "天气类型为空" + weatherInfo} showToday$showToday".logWithType(
                        "type_weather"
                    )
                    weatherInfo?.also {
                        today.showView()
                        permission.hideGone()
                        location.text = it.city ?: ""
                        current.text = it.weatherName ?: ""
                        temperature.text = it.temperature?.let { "$it℃" } ?: ""
                        // Only the first forecast entry is used; e.g. high "25.6" and low "18"
                        // become 25 and 18, and an unparseable value becomes an empty string.
                        maxMin.text = it.forecastList?.getOrNull(0)?.let {
                            getString(
                                R.string.weather_max_min,
                                it.temperatureHigh.toFloatOrNull()?.toInt() ?: "",
                                it.temperatureLow.toFloatOrNull()?.toInt() ?: ""
                            )
                        } ?: ""
                        // For example, a weatherTypeValue of 3 loads icon/weather/3.png, while
                        // 0.png serves as the fallback in the other branches.
                        icon.loadAsset("icon/weather/${it.weatherTypeValue}.png")
                    } ?: run {
                        today.showView()
                        permission.hideGone()
                        iconTip.hideInvisible()
                        icon.loadAsset("icon/weather/0.png")
                    }
                }
            }
        }
        // Runs before registering, so a start request is still made if the condition already holds
        // when the view is built.
        onPermissionChange()
        BusUtils.register(this)
        // Only a true value hides the button; false leaves it as it is.
        viewModel.permissionGrantedData.observe(viewLifecycleOwner) {
            if(it) {
                binding.permission.hideGone()
            }
        }
        (SkinService.instance.currentThemeBean as? Theme2Bean)?.also {
            // The font follows the current orientation, from the landscape or portrait part of the
            // skin.
            val mFontTypeFace = if (ScreenUtils.isLandscape()) it.landBean?.fontTypeface else it.portBean?.fontTypeface
            binding.apply {
                temperature.typeface = mFontTypeFace
                current.typeface = mFontTypeFace
                location.typeface = mFontTypeFace
                permission.typeface = mFontTypeFace
                netException.typeface = mFontTypeFace
            }
        }
    }

    private var showToday = true

    /**
     * Being sticky, the last posted event is delivered as soon as the fragment registers, even if
     * it was posted before.
     */
    @BusUtils.Bus(sticky = true, tag = "net_state_enable")
    fun refreshNet() {
        LogUtils.d("NET_STATE_ENABLE    111111111111")
        CommonScope.scope().launch {
            // Waits one second before checking connectivity; if connected but the privacy flag is
            // false, neither branch runs and the layout stays unchanged.
            delay(1000L)
            binding.apply {
                if (NetworkUtils.isConnected().not()) {
                    today.hideInvisible()
                    netExcLy.showView()
                } else if (NetworkUtils.isConnected() && SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                    today.showView()
                    netExcLy.hideGone()
                    viewModel.requestWeatherOnStart()
                }
            }
        }
    }

    @BusUtils.Bus(tag = "tryRequestLocation")
    fun requestLocationAgain() {
        // Requests unconditionally, unlike onPermissionChange.
        viewModel.requestWeatherOnStart()
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the exception image follows the current night mode.
        binding.imNetExc.setBackgroundResource(if (ThemeService.isNightMode()) R.drawable.ic_network_exception1 else R.drawable.ic_network_exception)
    }
}
