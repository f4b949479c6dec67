/*
 * Drives a theme's home-screen weather card from the activity-shared WeatherViewModel. Each
 * weather emission puts the card into one of three states: a location-permission prompt, an
 * unknown-weather placeholder, or the full view with temperature, condition, city, high/low and
 * icon. Weather requests start from initViews and from three BusUtils events. The requested flag
 * keeps the automatic start request to one per fragment instance. BusUtils registration happens in
 * initViews and is undone in onDestroyView.
 */
package com.drarotia.launcher.main.home.plugin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme4PluginWeatherBinding
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.plugin.builtin.weather.isLocationPermissionGranted
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.showView
import app.geo.MusicStateUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeTheme4PluginWeatherFragment : BaseFragment() {

    /**
     * Inflated lazily on first access and returned from onCreateView, so every later binding use
     * touches this one view tree.
     */
    private val binding: LayoutFragmentHomeTheme4PluginWeatherBinding by lazy {
        LayoutFragmentHomeTheme4PluginWeatherBinding.inflate(layoutInflater)
    }
    private val viewModel: WeatherViewModel by activityViewModels()
    /**
     * Becomes true when the user taps the permission prompt or when onPermissionChange starts a
     * request; after that, onPermissionChange requests nothing more.
     */
    private var requested = false
    private var showToday = true

    override fun getLayoutId(): Int  = R.layout.layout_fragment_home_theme4_plugin_weather

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    override fun initViews() {
        logWithType("开始展示天气", "type_weather")
        //监听天气数据
        viewModel.weatherInfoData.observe(viewLifecycleOwner){ weatherInfo ->
            LogUtils.d("WeatherInfo  $weatherInfo")
            // The permission check runs before the null check, so without location permission the
            // prompt shows even when weather data is present.
            if (!WeatherViewModel.isLocationPermissionGranted()) {
                //定位权限未授权
                logWithType("权限未授予，请开启","type_weather")
                binding.temperature.hideInvisible()
                binding.permission.showView()
                binding.icon.hideInvisible()
                binding.current.text = getString(R.string.weather_permission_location)
                binding.location.text = "未知"
                // The listener is set again on every emission in this state; ClickGuard drops
                // rapid repeat taps before a location request is made.
                binding.permission.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    requested = true
                    viewModel.requestLocationWithPermission()
                }
                return@observe
            }
            logWithType("weather update${weatherInfo?.weatherType ?: ("天气类型为空" + weatherInfo ) }" + " showToday$showToday","type_weather")
            // Null data shows the default icon 0.png and unknown texts; the temperature is made
            // invisible, so it still keeps its layout space.
            if (weatherInfo == null) {
                //天气信息为空
                binding.temperature.hideInvisible()
                binding.permission.hideInvisible()
                binding.icon.loadAsset("icon/weather/0.png")
                binding.icon.showView()
                binding.current.text = "未知天气"
                binding.location.text = "未知"
                return@observe
            }
            binding.temperature.showView()
            binding.permission.hideInvisible()
            binding.icon.showView()
            binding.location.text = weatherInfo.city ?: ""
            binding.current.text = weatherInfo.weatherName ?: ""
            binding.temperature.text = weatherInfo.temperature?.let { "${it}℃" } ?: ""
            //预报中
            weatherInfo.forecastList?.firstOrNull()?.let {
                val max = it.temperatureHigh.toFloatOrNull()
                val min = it.temperatureLow.toFloatOrNull()
                binding.maxMin.text = getString(
                    R.string.weather_max_min,
                    max?.toInt() ?: "",
                    min?.toInt() ?: ""
                )
            } ?: run {
                binding.maxMin.text = ""
            }
            // The icon file is picked by weatherTypeValue, so a value of 3 loads
            // icon/weather/3.png.
            binding.icon.loadAsset("icon/weather/${weatherInfo.weatherTypeValue}.png")
        }
        // Called once directly so a request state already set before bus registration still
        // triggers the start request.
        onPermissionChange()
        BusUtils.register(this)
        viewModel.permissionGrantedData.observe(viewLifecycleOwner) {
            // 定位权限允许
            if (it) {
                // hideGone removes the button from the layout once permission is granted, unlike
                // the hideInvisible used in the observer.
                binding.permission.hideGone()
            }
        }
    }

    @BusUtils.Bus(tag = "permission_can_request")
    fun onPermissionChange() {
        // 定位权限允许
        if (MusicStateUtils.canRequestPermission) {
            if (!requested) {
                requested = true
                viewModel.requestWeatherOnStart()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "net_state_enable", sticky = true)
    fun refreshNet() {
        // Waits one second after the network event before checking. When offline, it shows the
        // network message; when online, it requests weather only if the key_privacy_show
        // preference is true.
        CommonScope.scope().launch {
            delay(1000)
            if (!NetworkUtils.isConnected()) {
                //网络未连接
                binding.temperature.hideInvisible()
                binding.permission.hideInvisible()
                binding.icon.loadAsset("icon/weather/0.png")
                binding.icon.showView()
                binding.current.text = "请检查网络设置"
                binding.location.text = "未知"
                return@launch
            }
            if (NetworkUtils.isConnected()) {
                if (SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                    viewModel.requestWeatherOnStart()
                }
            }
        }
    }

    @BusUtils.Bus(tag = "tryRequestLocation")
    fun requestLocationAgain() {
        // Requests weather without checking or setting the requested flag, so every
        // tryRequestLocation event triggers a request.
        viewModel.requestWeatherOnStart()
    }
}
