/*
 * Shows the date, a weekday and lunar line, today's temperature range and a weather icon in one
 * fragment. Time comes from the shared system time service, and weather comes from an
 * activity-scoped WeatherViewModel. Weather requests start from two sources: bus events, which are
 * subscribed in initViews and unsubscribed in onDestroyView, and a permission button that appears
 * while location access is missing. The permissionGranted flag links these paths so that the
 * bus-driven start request is issued at most once.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendarMovie4x2Binding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.plugin.builtin.weather.isLocationPermissionGranted
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.log.logWithType
import app.geo.MusicStateUtils
import app.launch.CalendarFormatter
import app.util.ui.hideGone
import app.util.ui.showView

class PluginCalendarMovie4x2Fragment : BaseFragment() {

    /**
     * Created once per fragment instance and handed back from onCreateView.
     */
    private val binding by lazy { LayoutFragmentPluginCalendarMovie4x2Binding.inflate(layoutInflater) }
    /**
     * Scoped to the activity, so weather data and requests are shared with any other fragment
     * using the same model.
     */
    private val viewModel: WeatherViewModel by activityViewModels()
    /**
     * Once true, through either path, further permission_can_request events no longer trigger a
     * request.
     */
    private var permissionGranted = false


    @BusUtils.Bus(tag = "permission_can_request")
    fun onPermissionChange() {
        if (MusicStateUtils.canRequestPermission && !permissionGranted) {
            permissionGranted = true
            viewModel.requestWeatherOnStart()
        }
    }

    override fun initViews() {
        // Fills in the date right away from the current value, before the observer below delivers
        // it.
        SystemService.instance.timeService.currentTime.value?.let {
            updateTime(it)
        }
        SystemService.instance.timeService.currentTime.observe(viewLifecycleOwner) {
            updateTime(it)
        }
        updateTypeface()
        binding.root.setOnClickListener {
            if (!ClickGuard.isFastClick()) {
                pendingCallback?.invoke()
            }
        }
        logWithType("开始展示天气", "type_weather")
        viewModel.weatherInfoData.observe(viewLifecycleOwner) {
            LogUtils.d("WeatherInfo  $it")
            with(binding) {
                // Missing permission outranks the weather data: the button and the default icon 0
                // are shown whatever the forecast holds.
                if (!viewModel.isLocationPermissionGranted()) {
                    logWithType("权限未授予，请开启", "type_weather")
                    permission.showView()
                    permission.setOnClickListener {
                        if (!ClickGuard.isFastClick()) {
                            permissionGranted = true
                            viewModel.requestLocationWithPermission()
                        }
                    }

                    icon.loadAsset("icon/weather/0.png")
                } else {
                    permission.hideGone()

                    if (null != it) {
                        // The first forecast supplies the range, and each bound is truncated: a
                        // low of "12.6" and an unparsable high give "12°C/-°C".
                        it.forecastList?.getOrNull(0)?.let { forecast ->
                            temperature.text = "${forecast.temperatureLow.toFloatOrNull()?.toInt() ?: "-"}°C/${
                                forecast.temperatureHigh.toFloatOrNull()?.toInt() ?: "-"
                            }°C"
                        }
                        // The icon file name is the weather type value, as in icon/weather/3.png.
                        icon.loadAsset("icon/weather/${it.weatherTypeValue}.png")
                    } else{
                        icon.loadAsset("icon/weather/0.png")
                    }


                }

            }
        }
        // Runs once at setup, since the permission may already be requestable before any bus event
        // arrives.
        onPermissionChange()
        BusUtils.register(this)
        viewModel.permissionGrantedData.observe(viewLifecycleOwner) {
            // A false value leaves the button in whatever state the weather observer set.
            if (!it)return@observe
            binding.permission.hideGone()
        }
        updateTypeface()

    }

    /**
     * Uses the landscape or portrait font of a Theme2Bean theme, and leaves the fonts untouched
     * for other theme types.
     */
    private fun updateTypeface() {
        (SkinService.instance.currentThemeBean as? Theme2Bean)?.let {
            val typeface =
                if (ScreenUtils.isLandscape()) it.landBean?.fontTypeface else it.portBean?.fontTypeface
            with(binding) {
                temperature.typeface = typeface
                day.typeface = typeface
                week.typeface = typeface
                permission.typeface = typeface
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initViews, so no bus events reach a fragment without a
        // view.
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "tryRequestLocation")
    fun requestLocationAgain() {
        viewModel.requestWeatherOnStart()
    }


    @SuppressLint("SetTextI18n")
    private fun updateTime(it: Long) {
        binding.day.text = CalendarFormatter.formatDay(it)
        // Produces the form "weekday | lunar date" from the same timestamp.
        binding.week.text = "${CalendarFormatter.formatWeek(it)} | ${CalendarFormatter.formatLunar(it)}"
    }
}
