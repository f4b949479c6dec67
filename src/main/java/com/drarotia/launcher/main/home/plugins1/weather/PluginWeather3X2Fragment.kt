/*
 * Shows a 3x2 weather card that is driven by the activity-scoped WeatherViewModel. A LiveData
 * observer fills in the city, condition, temperature, first-forecast high/low and an asset icon.
 * When location permission is missing, it shows a permission prompt instead. BusUtils events for
 * permission readiness, network state and location retry each lead to requestWeatherOnStart.
 * initViews registers the fragment on the bus after its observers are set up, and onDestroyView
 * unregisters it.
 */
package com.drarotia.launcher.main.home.plugins1.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.geo.MusicStateUtils
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.showView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentPluginWeather3x2Binding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcherv4.R
import click.ClickGuard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PluginWeather3X2Fragment : BaseFragment() {

    private var showToday = true
    /**
     * Set once weather has been requested through the permission path. It keeps repeated
     * permission events from requesting again.
     */
    private var permissionRequested = false

    /**
     * Lazy, so the layout is inflated once per fragment instance, and onCreateView returns that
     * same root each time it runs.
     */
    private val binding: LayoutFragmentPluginWeather3x2Binding by lazy {
        LayoutFragmentPluginWeather3x2Binding.bind(layoutInflater.inflate(R.layout.layout_fragment_plugin_weather3x2, null, false))
    }

    /**
     * Shared with the hosting activity, so other fragments in it see the same weather data.
     */
    private val viewModel: WeatherViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    @BusUtils.Bus(tag = "permission_can_request")
    fun onPermissionChange() {
        // Called directly from initViews and again for each bus event with this tag.
        if (MusicStateUtils.canRequestPermission && !permissionRequested) {
            permissionRequested = true
            viewModel.requestWeatherOnStart()
        }
    }

    override fun initViews() {
        logWithType("开始展示天气", "type_weather")
        // Each branch below evaluates to an asset path, and the trailing apply passes it to
        // loadAsset. For example, a weatherTypeValue of 3 gives "icon/weather/3.png".
        viewModel.weatherInfoData.observe(viewLifecycleOwner) { weatherInfo ->
            LogUtils.d("WeatherInfo  $weatherInfo")
            // 天气
            binding.iconTip.showView()
            // Any weather update hides the network-exception layout.
            binding.netExcLy.hideGone()
            if (WeatherViewModel.isLocationPermissionGranted()) {
                logWithType(
                    "weather update" +
                            (weatherInfo?.weatherType ?: "天气类型为空${weatherInfo}")
                            + " showToday${showToday}",
                    "type_weather"
                )
                if (weatherInfo != null) {
                    binding.today.showView()
                    binding.permission.hideGone()
                    binding.location.text = weatherInfo.city ?: ""
                    binding.current.text = weatherInfo.weatherName ?: ""
                    // A temperature of "21" becomes "21°", and a null temperature gives an empty
                    // text.
                    binding.temperature.text = weatherInfo.temperature?.plus("°") ?: ""

                    // Only the first forecast entry is used. Values are parsed as Float and then
                    // truncated, so "25.7" shows 25. An unparseable value becomes an empty string,
                    // and a missing list or entry clears the text.
                    weatherInfo.forecastList?.getOrNull(0)?.apply {
                        // 高低温
                        binding.maxMin.text = getString(
                            R.string.weather_max_min,
                            temperatureHigh.toFloatOrNull()?.toInt() ?: "",
                            temperatureLow.toFloatOrNull()?.toInt() ?: "",
                        )
                    } ?: run {
                        binding.maxMin.text = ""
                    }
                    "icon/weather/${weatherInfo.weatherTypeValue}.png"
                } else {
                    // 内容
                    binding.today.showView()
                    binding.permission.hideGone()
                    // With no data, the tip is made invisible so it keeps its space, and the
                    // default icon is shown.
                    binding.iconTip.hideInvisible()
                    "icon/weather/0.png"
                }
            } else {
                logWithType("权限未授予，请开启", "type_weather")
                // 内容
                binding.today.showView()
                // The location field is reused to show the permission prompt.
                binding.location.text = getString(R.string.weather_permission_location)
                binding.permission.apply {
                    showView()
                    setOnClickListener {
                        if (!ClickGuard.isFastClick()) {
                            // Marking the request here stops a later permission event from
                            // requesting a second time.
                            permissionRequested = true
                            viewModel.requestLocationWithPermission()
                        }
                    }
                }
                "icon/weather/0.png"
            }.apply { binding.icon.loadAsset(this) }
        }
        // Run once before registering, in case permission is already requestable, so no event is
        // missed.
        onPermissionChange()
        BusUtils.register(this)
        viewModel.permissionGrantedData.observe(viewLifecycleOwner) { granted ->
            if (granted) {
                binding.permission.hideGone()
            }
        }
        val landscape = ScreenUtils.isLandscape()
        (SkinService.instance.currentThemeBean as? Theme2Bean)?.apply {
            val font = if (landscape) landBean?.fontTypeface else portBean?.fontTypeface
            binding.temperature.typeface = font
            binding.current.typeface = font
            binding.location.typeface = font
            binding.permission.typeface = font
            binding.netException.typeface = font
        }

        binding.root.setOnClickListener {
            if (!ClickGuard.isFastClick()) {
                // Fast repeat taps are filtered by ClickGuard before pendingCallback runs.
                pendingCallback?.invoke()
            }
        }
        // Posting defers the request until the root view handles its queued messages.
        binding.root.post {
            viewModel.requestWeatherOnStart()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initViews, so bus events stop reaching a destroyed view.
        BusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Chosen on every resume, so a night-mode change made while paused is applied.
        binding.imNetExc.setBackgroundResource(if (ThemeService.isNightMode()) R.drawable.ic_network_exception1 else R.drawable.ic_network_exception)
    }

    @BusUtils.Bus(sticky = true, tag = "net_state_enable")
    fun refreshNet() {
        LogUtils.d("NET_STATE_ENABLE    111111111111")
        CommonScope.scope().launch {
            // Waits one second before checking connectivity. When connected but key_privacy_show
            // is false, the views are left unchanged.
            delay(1000L)
            if (!NetworkUtils.isConnected()) {
                binding.today.hideInvisible()
                binding.netExcLy
                    .showView()
            } else if (NetworkUtils.isConnected() && SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                binding.today.showView()
                binding.netExcLy
                    .hideGone()

                viewModel.requestWeatherOnStart()
            }
        }
    }

    @BusUtils.Bus(tag = "tryRequestLocation")
    fun requestLocationAgain() {
        // A retry simply repeats the start-up weather request.
        viewModel.requestWeatherOnStart()
    }
}
