/*
 * Runs a small weather widget that shows the current condition and temperature from the
 * activity-scoped WeatherViewModel, or a location-permission prompt instead. initViews sets the
 * LiveData observers first, then triggers the permission check and registers for BusUtils events.
 * The events permission_can_request, net_state_enable and tryRequestLocation each lead to a
 * weather request. The permissionRequested flag is shared by the bus handler and the prompt's
 * click, so onPermissionChange requests weather at most once per fragment instance. Skin fonts and
 * the night-mode network icon come from SkinService and ThemeService.
 */
package com.drarotia.launcher.main.home.plugins1.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import app.geo.MusicStateUtils
import app.util.ui.hideGone
import app.util.ui.showView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentPluginWeather1x1OneBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.plugin.builtin.weather.isLocationPermissionGranted
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcher.service.theme.ThemeService
import click.ClickGuard
import com.drarotia.launcherv4.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PluginWeather1x1OneFragment : BaseFragment() {

    private val binding by lazy { LayoutFragmentPluginWeather1x1OneBinding.inflate(layoutInflater) }

    /**
     * Scoped to the hosting activity, so other fragments of that activity see the same weather and
     * permission LiveData.
     */
    private val viewModel by activityViewModels<WeatherViewModel>()

    // Set once the weather request tied to the permission flow has been triggered
    private var permissionRequested = false

    private var showToday = true

    @BusUtils.Bus(tag = "permission_can_request")
    fun onPermissionChange() {
        // Both the global permission flag and the local guard must agree. The flag is set before
        // the request, so repeated bus posts do nothing.
        if (MusicStateUtils.canRequestPermission && !permissionRequested) {
            permissionRequested = true
            viewModel.requestWeatherOnStart()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun initViews() {
        logWithType("开始展示天气", "type_weather")
        viewModel.weatherInfoData.observe(viewLifecycleOwner, Observer {
            LogUtils.d("WeatherInfo  $it")
            binding.netExcLy.hideGone()
            // Permission is checked before the null test, so the prompt appears even when there is
            // no weather data yet. The click listener is set again on each emission.
            if (!viewModel.isLocationPermissionGranted()) {
                logWithType("权限未授予，请开启", "type_weather")
                binding.du.hideGone()
                binding.permission.showView()
                binding.permission.setOnClickListener {
                    if (ClickGuard.isFastClick()) {
                        return@setOnClickListener
                    }
                    // Marking the request here stops onPermissionChange from starting a second
                    // request later.
                    permissionRequested = true
                    viewModel.requestLocationWithPermission()
                }
                return@Observer
            }
            logWithType("weather update ${it?.weatherType ?: "天气类型为空$it"} showToday$showToday", "type_weather")
            binding.permission.hideGone()
            // A null value only hides the prompt and leaves the previous text and degree sign as
            // they were.
            if (it == null) {
                return@Observer
            }
            binding.current.text = it.weatherName ?: ""
            binding.temperature.text = it.temperature ?: ""
            binding.du.showView()
        })
        // Called directly because a permission state set before registration would not reach this
        // handler through the bus.
        onPermissionChange()
        // Registered after the observers exist. Because net_state_enable is sticky, refreshNet may
        // run right away with the last posted event.
        BusUtils.register(this)

        viewModel.permissionGrantedData.observe(viewLifecycleOwner, Observer {
            if (it) {
                binding.permission.hideGone()
            }
        })

        val skinBean = SkinService.instance.currentThemeBean
        if (skinBean is Theme2Bean) {
            // The font follows the current orientation. A missing bean gives null, which is
            // applied as is.
            val fontTypeface = if (ScreenUtils.isLandscape()) skinBean.landBean
                ?.fontTypeface else skinBean.portBean?.fontTypeface
            binding.temperature.typeface = fontTypeface
            binding.current.typeface = fontTypeface
            binding.permission.typeface = fontTypeface
            binding.netException.typeface = fontTypeface
        }

        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            pendingCallback?.invoke()
        }
    }

    @BusUtils.Bus(sticky = true, tag = "net_state_enable")
    fun refreshNet() {
        LogUtils.d("NET_STATE_ENABLE    111111111111")
        // Waits one second before reading connectivity. If connected but key_privacy_show is
        // false, neither branch runs and the exception layout keeps its current state.
        CommonScope.scope().launch {
            delay(1000)
            if (!NetworkUtils.isConnected()) {
                binding.netExcLy.showView()
            } else if (NetworkUtils.isConnected() && SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                binding.netExcLy.hideGone()
                viewModel.requestWeatherOnStart()
            }
        }
    }

    @BusUtils.Bus(tag = "tryRequestLocation")
    fun requestLocationAgain() {
        viewModel.requestWeatherOnStart()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initViews, so handlers stop touching the binding once
        // the view is gone.
        BusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the icon follows a night-mode change made while the widget was
        // hidden.
        binding.imNetExc.setBackgroundResource(if (ThemeService.isNightMode()) R.drawable.ic_network_exception1 else R.drawable.ic_network_exception)
    }
}
