/*
 * Shows the weather plugin card, switching between today's summary, a forecast view, a
 * location-permission prompt and a network-exception layout. Weather flows from the
 * activity-scoped WeatherViewModel's weatherInfoData into update, which picks a branch from the
 * permission state, whether weather is null, and the showToday flag. Bus events trigger weather
 * requests through the view model; registration happens in initViews after binding is set and is
 * undone in onDestroyView. The permissionRequested flag is shared by the bus handler and the
 * permission button, so onPermissionChange starts a request at most once per fragment instance.
 */
package com.drarotia.launcher.service.plugin.builtin.weather

import androidx.fragment.app.activityViewModels
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Weather
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentPluginWeatherNormalBinding
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcherv4.R
import app.geo.MusicStateUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.showView

class WeatherNormalPluginFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so the same instance and its LiveData are shared with other
     * fragments in that activity.
     */
    private val viewModel: WeatherViewModel by activityViewModels()
    /**
     * Read on every update call, so flipping it and calling update again swaps between the today
     * and forecast views.
     */
    private var showToday = true

    private lateinit var binding: LayoutFragmentPluginWeatherNormalBinding

    @BusUtils.Bus(tag = "permission_can_request")
    fun onPermissionChange() {
        // Needs both conditions: the permission may be requested, and no request has yet been made
        // by this handler or the permission button.
        if (MusicStateUtils.canRequestPermission && !permissionRequested) {
            permissionRequested = true
            viewModel.requestWeatherOnStart()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_plugin_weather_normal
    }

    override fun initViews() {
        logWithType("开始展示天气", "type_weather")
        // Must run before BusUtils.register below, because the sticky net_state_enable event can
        // be delivered on registration and refreshNet touches binding.
        binding = LayoutFragmentPluginWeatherNormalBinding.bind(rootView)

        viewModel.weatherInfoData.observe(viewLifecycleOwner) { weather ->
            update(weather)
        }
        // Called directly to cover a permission state that was already set before this fragment
        // registered for the bus event.
        onPermissionChange()
        BusUtils.register(this)
        // Only a true value changes the views; false leaves whatever update last drew.
        viewModel.permissionGrantedData.observe(viewLifecycleOwner) { isGranted ->
            if (isGranted) {
                binding.permission.hideGone()
                binding.iconTip.hideInvisible()
                binding.location.text = ""
            }
        }
    }

    private fun update(weather: Weather.WeatherInfo?) {
        LogUtils.d("WeatherInfo  ${weather}")
        // Every update first shows the tip icon and hides the network-exception layout; later
        // branches may hide the tip again.
        binding.iconTip.showView()
        binding.netExcLy.hideGone()

        if (!WeatherViewModel.isLocationPermissionGranted()) {
            logWithType("权限未授予，请开启", "type_weather")
            binding.today.showView()
            binding.forecast.hideInvisible()

            binding.location.text = getString(R.string.weather_permission_location)
            binding.permission.showView()
            binding.permission.setOnClickListener {
                // Ignore rapid repeated clicks
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Marks the request as made so a later permission_can_request event does not start
                // a second one.
                permissionRequested = true
                viewModel.requestLocationWithPermission()
            }
            binding.icon.loadAsset("icon/weather/0.png")
        } else {
            logWithType("weather update${weather?.weatherType ?: "天气类型为空$weather"} showToday$showToday", "type_weather")
            if (weather != null) {
                if (showToday) {
                    binding.today.showView()
                    binding.forecast.hideGone()
                    binding.permission.hideGone()
                    binding.location.text = weather.city ?: ""
                    binding.current.text =
                            "${weather.weatherName ?: ""}${weather.temperature?.let { "$it°" } ?: ""}"
                    // Uses the first forecast entry, truncating to whole numbers: high "25.6" and
                    // low "18.0" give 25 and 18. A non-numeric value becomes an empty string, and
                    // a missing list gives empty text.
                    binding.maxMin.text =
                            weather.forecastList?.getOrNull(0)?.let {
                                getString(
                                        R.string.weather_max_min,
                                        it.temperatureHigh.toFloatOrNull()?.toInt() ?: "",
                                        it.temperatureLow.toFloatOrNull()?.toInt() ?: ""
                                )
                            }
                                    ?: ""
                    binding.icon.loadAsset(
                            "icon/weather/${weather.weatherTypeValue}.png"
                    )

                } else {
                    binding.today.hideGone()
                    binding.forecast.showView()

                    // The forecast view's callback toggles back to today using the same weather
                    // object.
                    binding.forecast.update(weather) {
                        showToday = !showToday
                        update(weather)
                    }
                }
                // Replaced on every update so the click always redraws with the latest weather.
                binding.root.setOnClickListener {
                    // Ignore rapid repeated clicks
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    showToday = !showToday
                    update(weather)
                }
            } else {
                // No weather yet: show the placeholder icon 0 and hide the forecast and the tip.
                binding.today.showView()
                binding.forecast.hideInvisible()
                binding.permission.hideGone()
                binding.icon.loadAsset("icon/weather/0.png")
                binding.iconTip.hideInvisible()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Picks the drawable on each resume, so a theme change takes effect when the user returns.
        binding.imNetExc.setBackgroundResource(
                if (ThemeService.isNightMode()) R.drawable.ic_network_exception1
                else R.drawable.ic_network_exception
        )
    }

    @BusUtils.Bus(sticky = true, tag = "net_state_enable")
    fun refreshNet() {
        LogUtils.d("NET_STATE_ENABLE    111111111111")
        CommonScope.scope().launch {
            // Waits one second before reading connectivity.
            delay(1000)
            val netEnable = NetworkUtils.isConnected()
            if (!netEnable) {
                binding.today.hideInvisible()
                binding.netExcLy.showView()
                binding.forecast.hideInvisible()
            } else if (NetworkUtils.isConnected()) {
                // With a connection, the card is refreshed only once the stored key_privacy_show
                // flag is true.
                if (SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                    binding.today.showView()
                    binding.netExcLy.hideGone()
                    viewModel.requestWeatherOnStart()
                }
            }
        }
    }

    @BusUtils.Bus(tag = "tryRequestLocation")
    fun requestLocationAgain() {
        viewModel.requestWeatherOnStart()
    }

    /**
     * Initialised when the fragment is constructed, so it is already false before any handler
     * above reads it.
     */
    private var permissionRequested = false
}
