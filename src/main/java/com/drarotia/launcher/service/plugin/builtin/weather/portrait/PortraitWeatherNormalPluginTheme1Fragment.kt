/*
 * Shows a portrait weather widget with a weather icon, temperature text, city name and clock time,
 * and styles it with the active skin. The fragment observes weather info and permission state from
 * the activity-scoped WeatherViewModel, plus the system time, and rewrites the bound views on each
 * update. Event bus handlers are registered in initViews and unregistered in onDestroyView. They
 * show or hide the weather row or ask the view model to fetch weather again. A one-time flag lets
 * only the first permission change start the initial weather request.
 */
package com.drarotia.launcher.service.plugin.builtin.weather.portrait

import android.util.TypedValue
import androidx.fragment.app.activityViewModels
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.sf.base.Weather
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutPortraitTheme1PluginWeatherBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.plugin.builtin.weather.isLocationPermissionGranted
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcherv4.R
import permission.PermissionState
import app.util.ui.dpToPx
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.showView

/**
 * Weather plugin fragment (portrait mode).
 * Displays weather icon, temperature, and location.
 */
class PortraitWeatherNormalPluginTheme1Fragment : BaseFragment() {

    val viewModel: WeatherViewModel by activityViewModels()
    /**
     * Set by the first onPermissionChange call and never reset, so a recreated view within the
     * same fragment instance does not repeat the initial request.
     */
    private var permissionRequested = false
    /**
     * Assigned at the start of initViews; bus registration and the first applyTimeAndSkin call
     * come after it, so handlers never read it unset.
     */
    private lateinit var binding: LayoutPortraitTheme1PluginWeatherBinding
    /**
     * Read only in the update log.
     */
    private var showToday = true

    override fun getLayoutId(): Int =
        R.layout.layout_portrait_theme1_plugin_weather

    override fun initViews() {
        logWithType("开始展示天气", "type_weather")
        binding = LayoutPortraitTheme1PluginWeatherBinding.bind(rootView)

        viewModel.weatherInfoData.observe(viewLifecycleOwner) { info: Weather.WeatherInfo? ->
            val bindingLocal = binding
            // Permission is checked before the weather data, so a missing permission shows the
            // placeholder even when info is non-null.
            if (!WeatherViewModel.isLocationPermissionGranted()) {
                logWithType("权限未授予，请开启", "type_weather")
                bindingLocal.temperature.text = getString(R.string.str_unknow_weather)
                bindingLocal.location.text = getString(R.string.str_click_fetch)
                // The prompt uses an 11dp text size and reduced alpha; the granted branch restores
                // 13dp and full alpha.
                bindingLocal.location.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(11, requireContext()).toFloat())
                bindingLocal.location.alpha = 0.8f
                bindingLocal.icon.showView()
                bindingLocal.icon.loadAsset("icon/weather/0.png")
                bindingLocal.location.setOnClickListener {
                    // Ignore repeated clicks in quick succession
                    if (ClickGuard.guard()) return@setOnClickListener
                    viewModel.requestLocationWithPermission()
                }
            } else {
                // When info is null, the log text joins the empty-type message with the null
                // value.
                val display = info?.weatherType?.toString() ?: ("天气类型为空" + info)
                logWithType("weather update$display showToday$showToday", "type_weather")
                // A null update returns after logging and leaves the views as they were.
                val weatherInfo = info ?: return@observe
                bindingLocal.temperature.text =
                    "${weatherInfo.weatherName} ${weatherInfo.temperature?.let { "$it°C" }}"
                bindingLocal.icon.showView()
                // The icon asset is chosen by the numeric type, so a weatherTypeValue of 3 loads
                // icon/weather/3.png.
                bindingLocal.icon.loadAsset("icon/weather/${weatherInfo.weatherTypeValue}.png")
                bindingLocal.location.text = weatherInfo.city ?: ""
                bindingLocal.ivLocation.showView()
                bindingLocal.location.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(13, requireContext()).toFloat())
                bindingLocal.location.alpha = 1f
            }
        }
        onPermissionChange()
        BusUtils.register(this)
        // Applies the current time immediately so the clock is filled before the observer delivers
        // a value.
        SystemService.instance.timeService.currentTime.value?.let { applyTimeAndSkin(it) }
        SystemService.instance.timeService.currentTime.observe(viewLifecycleOwner) { systemTime: Long? ->
            applyTimeAndSkin(systemTime)
        }

        // When permission is granted, the old texts are cleared and both icons hidden until the
        // next weather update fills them again.
        viewModel.permissionGrantedData.observe(viewLifecycleOwner) { granted: Boolean ->
            if (granted) {
                val bindingLocal = binding
                bindingLocal.location.text = ""
                bindingLocal.temperature.text = ""
                bindingLocal.icon.hideInvisible()
                bindingLocal.ivLocation.hideInvisible()
            }
        }
    }

    fun applyTimeAndSkin(systemTime: Long?) {
        val bindingLocal = binding
        // A null, zero or negative time leaves the clock empty; otherwise it is formatted as hours
        // and minutes, for example 14:05.
        bindingLocal.time.text = if (systemTime != null && systemTime > 0) {
            TimeUtils.millis2String(systemTime, "HH:mm")
        } else ""
        val skinBean = SkinService.instance.currentThemeBean
        if (skinBean is Theme1Bean) {
            // Any failure while applying the skin font is swallowed, so the views keep their
            // current typeface.
            runCatching {
                val typeface = skinBean.portBean?.fontTypeface
                binding.time.typeface = typeface
                binding.location.typeface = typeface
                binding.temperature.typeface = typeface
            }
            val pluginWeather = skinBean.portBean?.pluginWeather
            // The skin image is loaded only when the path names an existing file; otherwise
            // ivLocation keeps its current image.
            if (FileUtils.isFile(pluginWeather)) {
                binding.ivLocation.loadImageWithDefaults(pluginWeather)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    /**
     * Sticky, so a visibility value posted before registration is still delivered once this
     * fragment registers.
     */
    @BusUtils.Bus(sticky = true, tag = "key_update_weather_show")
    fun onNotifyHideWeather(isShow: Boolean) {
        val bindingLocal = binding
        if (isShow) {
            bindingLocal.llWeather.showView()
        } else {
            bindingLocal.llWeather.hideGone()
        }
    }

    @BusUtils.Bus(tag = "tryRequestLocation")
    fun requestLocationAgain() {
        viewModel.requestWeatherOnStart()
    }

    @BusUtils.Bus(tag = "permission_can_request")
    fun onPermissionChange() {
        // Called directly from initViews and again for each permission_can_request bus event.
        LogUtils.d("curState___${PermissionState.current}")
        // Only the first call starts the request
        if (!permissionRequested) {
            permissionRequested = true
            viewModel.requestWeatherOnStart()
        }
    }

    companion object {
        const val defaultFlag = 0
    }
}
