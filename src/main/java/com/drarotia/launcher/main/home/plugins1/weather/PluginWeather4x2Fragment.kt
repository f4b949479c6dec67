/*
 * Shows a 4x2 weather card backed by the activity-scoped WeatherViewModel: city, condition,
 * temperatures and an icon, or a location-permission prompt when permission is missing. initViews
 * sets up the observers, applies theme fonts and registers the fragment on BusUtils, and
 * onDestroyView unregisters it. Bus events for permission availability, network state and retry
 * requests all end in viewModel.requestWeatherOnStart, and the result comes back through
 * weatherInfoData. The permissionRequested flag is shared by the bus handler and the permission
 * button, so onPermissionChange makes its request at most once.
 */
package com.drarotia.launcher.main.home.plugins1.weather

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentPluginWeather4x2Binding
import com.drarotia.launcher.main.widgets.AssetImageView
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.plugin.builtin.weather.isLocationPermissionGranted
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcherv4.R
import app.geo.MusicStateUtils
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.showView
import click.ClickGuard
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PluginWeather4x2Fragment : BaseFragment() {

    /**
     * The lazy holds one inflated view for the fragment's whole lifetime. It is inflated with a
     * null parent, so the root is cast to FrameLayout for the generated binding.
     */
    private val bindingLazy = lazy {
        val view = layoutInflater.inflate(
            R.layout.layout_fragment_plugin_weather4x2,
            null,
            false
        )
        // 逐个查找子控件，缺失时抛出带资源名的异常
        var id = R.id.current
        val bound = run bind@{
            val current = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.icon
            val icon = ViewBindings.findChildViewById<AssetImageView>(view, id) ?: return@bind null
            id = R.id.icon_tip
            val iconTip = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind null
            id = R.id.imNetExc
            val imNetExc = ViewBindings.findChildViewById<AppCompatImageView>(view, id) ?: return@bind null
            id = R.id.location
            val location = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.max_min
            val maxMin = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.netExcLy
            val netExcLy = ViewBindings.findChildViewById<RelativeLayout>(view, id) ?: return@bind null
            id = R.id.net_exception
            val netException = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.permission
            val permission = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.temperature
            val temperature = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind null
            id = R.id.today
            val today = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind null
            LayoutFragmentPluginWeather4x2Binding(
                view as FrameLayout,
                current,
                icon,
                iconTip,
                imNetExc,
                location,
                maxMin,
                netExcLy,
                netException,
                permission,
                temperature,
                today
            )
        }
        bound ?: throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(id)
        )
    }
    /**
     * Scoped to the host activity, so the same WeatherViewModel instance is shared with other
     * fragments of that activity.
     */
    private val viewModelLazy = activityViewModels<WeatherViewModel>()
    /**
     * Set by the permission button and by onPermissionChange. Once true, later
     * permission_can_request events no longer start a request.
     */
    private var permissionRequested = false

    private var showToday = true

    val binding: LayoutFragmentPluginWeather4x2Binding
        get() = bindingLazy.value

    val viewModel: WeatherViewModel
        get() = viewModelLazy.value

    /******************************************************************************************
     **                          [生命周期]
     ******************************************************************************************/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    @BusUtils.Bus(tag = "permission_can_request")
    fun onPermissionChange() {
        // Needs both the external permission state and no earlier request from this fragment.
        if (MusicStateUtils.canRequestPermission && !permissionRequested) {
            permissionRequested = true
            viewModel.requestWeatherOnStart()
        }
    }

    override fun initViews() {
        logWithType("开始展示天气", "type_weather")

        viewModel.weatherInfoData.observe(viewLifecycleOwner) { info ->
            // 天气
            LogUtils.d("WeatherInfo  $info")
            binding.run {
                iconTip.showView()
                netExcLy.hideGone()
                // The permission check is repeated on every emission, so a grant or revoke changes
                // the branch the next time data arrives.
                if (viewModel.isLocationPermissionGranted()) {
                    // 有定位权限
                    logWithType("weather update${info?.weatherType ?: ("天气类型为空$info")} showToday$showToday", "type_weather")

                    if (info != null) {
                        // 有天气数据
                        today.showView()
                        permission.hideGone()

                        // 城市
                        location.text = info.city ?: ""
                        // 天气状况
                        current.text = info.weatherName ?: ""
                        // 当前温度
                        temperature.text = info.temperature?.let { "$it°" } ?: ""
                        // 最高最低
                        info.forecastList?.getOrNull(0)?.let {
                            // The forecast strings are parsed as floats and truncated, so "28.6"
                            // gives 28. A value that does not parse gives an empty string as the
                            // format argument, and the other value is still shown.
                            maxMin.text = getString(
                                R.string.weather_max_min,
                                it.temperatureHigh.toFloatOrNull()?.toInt() ?: "",
                                it.temperatureLow.toFloatOrNull()?.toInt() ?: ""
                            )
                        } ?: run {
                            maxMin.text = ""
                        }
                        // 天气图标
                        icon.loadAsset("icon/weather/${info.weatherTypeValue}.png")
                    } else {
                        // Without data the card stays visible, but the tip image is hidden and the
                        // icon falls back to the same asset that the no-permission branch uses.
                        today.showView()
                        permission.hideGone()
                        iconTip.hideInvisible()
                        icon.loadAsset("icon/weather/0.png")
                    }
                } else {
                    // 无定位权限
                    logWithType("权限未授予，请开启", "type_weather")
                    today.showView()
                    location.text = getString(R.string.weather_permission_location)
                    permission.showView()
                    // The listener is set again on every emission without permission. Setting
                    // permissionRequested here stops a later bus event from also calling
                    // requestWeatherOnStart.
                    permission.setOnClickListener {
                        if (!ClickGuard.isFastClick()) {
                            permissionRequested = true
                            viewModel.requestLocationWithPermission()
                        }
                    }
                    icon.loadAsset("icon/weather/0.png")
                }
            }
        }

        // Called once directly before registering, so the current permission state is acted on
        // even if no bus event follows.
        onPermissionChange()
        BusUtils.register(this)

        // Hides the button as soon as a grant is reported, without waiting for new weather data.
        viewModel.permissionGrantedData.observe(viewLifecycleOwner) {
            if (it) binding.permission.hideGone()
        }

        var themeBean = SkinService.instance.currentThemeBean
        // Only a Theme2Bean carries fonts. The landscape or portrait bean is picked from the
        // orientation at this moment. Other theme types keep the layout's typefaces.
        if (themeBean is Theme2Bean) {
            val fontTypeface =
                if (ScreenUtils.isLandscape()) themeBean.landBean?.fontTypeface else themeBean.portBean?.fontTypeface
            binding.run {
                temperature.typeface = fontTypeface
                current.typeface = fontTypeface
                location.typeface = fontTypeface
                permission.typeface = fontTypeface
                netException.typeface = fontTypeface
            }
        }

        /**
         * 组件点击事件
         */
        binding.root.setOnClickListener {
            // ClickGuard filters rapid repeat taps before the callback runs.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            pendingCallback?.invoke()
        }

        binding.root.post {
            // Flipped once after the view's first post. Here its value appears only in the weather
            // log line.
            showToday = !showToday
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with register in initViews, so bus events stop reaching this fragment once its
        // view is destroyed.
        BusUtils.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // Chosen again on every resume, so a night-mode change made while the fragment was paused
        // shows when it returns.
        binding.imNetExc.setBackgroundResource(
            if (ThemeService.isNightMode()) {
                R.drawable.ic_network_exception1
            } else {
                R.drawable.ic_network_exception
            }
        )
    }

    /**
     * Declared sticky, so a net_state_enable event posted before registration can still reach this
     * method when it registers.
     */
    @BusUtils.Bus(tag = "net_state_enable", sticky = true)
    fun refreshNet() {
        LogUtils.d("NET_STATE_ENABLE    111111111111")
        CommonScope.scope().launch {
            // The connectivity check runs one second after the event, in CommonScope rather than
            // the view's lifecycle.
            delay(1000)
            if (!NetworkUtils.isConnected()) {
                binding.today.hideInvisible()
                binding.netExcLy.showView()
            } else if (NetworkUtils.isConnected()
                && SPUtils.getInstance().getBoolean("key_privacy_show", false)
            ) {
                binding.today.showView()
                binding.netExcLy.hideGone()
                viewModel.requestWeatherOnStart()
            }
        }
    }

    /******************************************************************************************
     **                          [卡片交互]
     ******************************************************************************************/

    @BusUtils.Bus(tag = "tryRequestLocation")
    fun requestLocationAgain() {
        // Unlike onPermissionChange, this has no permissionRequested guard and requests on every
        // tryRequestLocation event.
        viewModel.requestWeatherOnStart()
    }



    /******************************************************************************************
     **                          [伴生类]
     ******************************************************************************************/

    companion object {

        const val defaultIndex = 0
    }

}
