/*
 * Binds the theme1 weather card to the activity-scoped `WeatherViewModel`. Each `weatherInfoData`
 * emission shows either a tap-to-fetch prompt, when location permission is missing, or the
 * temperature, icon and city in the theme's typeface. A true `permissionGrantedData` blanks the
 * card. Bus events for permission, network and retry call `requestWeatherOnStart`. The fragment
 * registers on the bus in `initViews` and unregisters in `onDestroyView`.
 */
package com.drarotia.launcher.service.plugin.builtin.weather

import android.util.TypedValue
import androidx.fragment.app.activityViewModels
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutTheme1PluginWeatherBinding
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcherv4.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import permission.PermissionState
import app.util.ui.dpToPx
import app.util.ui.hideInvisible
import app.util.ui.pxForView
import app.util.ui.scaleFloat
import app.util.ui.showView

class WeatherNormalPluginTheme1Fragment : BaseFragment() {
    private val viewModel: WeatherViewModel by activityViewModels()

    private var showToday = true

    private lateinit var binding: LayoutTheme1PluginWeatherBinding

    override fun getLayoutId(): Int = R.layout.layout_theme1_plugin_weather

    /**
     * Runs once directly from `initViews` and again on each bus post; the `permissionRequested`
     * flag limits the request to one per fragment instance.
     */
    @BusUtils.Bus(tag = "permission_can_request")
    fun onPermissionChange() {
        LogUtils.d("curState___" + PermissionState.current)
        if (!permissionRequested) {
            permissionRequested = true
            viewModel.requestWeatherOnStart()
        }
    }

    private var permissionRequested = false
    override fun initViews() {
        LogUtils.d("-------------------> 执行天气组件")
        // Any exception is logged and swallowed, so later setup steps such as the bus registration
        // are skipped.
        try {
            "开始展示天气".logWithType("type_weather")

            binding = LayoutTheme1PluginWeatherBinding.bind(rootView)

            // Because the observer uses `viewLifecycleOwner`, it stops once the view is destroyed.
            viewModel.weatherInfoData.observe(viewLifecycleOwner) {
                binding.run {

                    // Permission is checked on every emission, so data that arrives without
                    // permission still shows the prompt.
                    if (!WeatherViewModel.isLocationPermissionGranted()) {
                        "权限未授予，请开启".logWithType("type_weather")
                        temperatureText.text = getString(R.string.str_unknow_weather)
                        location.text = getString(R.string.str_click_fetch)
                        // The smaller 11dp size and 0.8 alpha mark the prompt state; the data
                        // branch resets these to 13dp and 1 because the same views are reused.
                        location.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(11, requireContext()).toFloat())
                        location.alpha = 0.8F
                        binding.icon.showView()
                        icon.loadAsset("icon/weather/0.png")
                        // `ClickGuard` drops rapid repeat taps so a request is not fired twice.
                        location.setOnClickListener click@{
                            if (ClickGuard.isFastClick()) return@click
                            viewModel.requestLocationWithPermission()
                        }
                        return@run
                    } else {
                        "weather update${it?.weatherType ?: "天气类型为空${it}"} showToday${showToday}".logWithType("type_weather")
                    }

                    // A null emission leaves the previous content in place; a null `temperature`
                    // sets the text to null.
                    it?.apply {
                        temperatureText.text = temperature?.plus("°C")
                        binding.icon.showView()
                        // The asset name comes from `weatherTypeValue`; for example, 3 gives
                        // icon/weather/3.png.
                        binding.icon.loadAsset("icon/weather/${this.weatherTypeValue}.png")
                        location.text = city ?: ""
                        location.setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(13, requireContext()).toFloat())
                        location.alpha = 1F
                        // The typeface is applied only for a `Theme1Bean` theme; errors are
                        // swallowed by `runCatching`, and a null `landBean` sets a null typeface.
                        val themeBean = SkinService.instance.currentThemeBean
                        if (themeBean is Theme1Bean) {
                            themeBean.runCatching {
                                val type = landBean?.fontTypeface
                                temperatureText.typeface = type
                                location.typeface = type
                            }
                        }
                    }
                }
            }

            viewModel.permissionGrantedData.observe(viewLifecycleOwner) {
                if (it) {
                    binding.run {
                        temperatureText.text = ""
                        // The icon is made invisible, so it keeps its layout space while the card
                        // waits for the next weather emission.
                        icon.hideInvisible()
                        location.text = ""
                    }
                }
            }

            // Calling this directly starts the first request without waiting for a bus post.
            onPermissionChange()

            BusUtils.register(this)

            // The `location` size set here is replaced by the observer's 11dp or 13dp size on each
            // weather emission.
            if (UISwitch.switchDpiScale) {
                binding.apply {
                    icon.layoutParams.apply {
                        width = pxForView(24, icon)
                        height = pxForView(24, icon)
                    }
                    temperatureText.textSize = scaleFloat(16f)
                    location.textSize = scaleFloat(13f)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("-------------> ${e.message}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This matches the `BusUtils.register` call in `initViews`.
        BusUtils.unregister(this)
    }

    /**
     * 网络可用后刷新天气
     */
    @BusUtils.Bus(tag = "net_state_enable", sticky = true)
    fun refreshNet() {
        // Because the tag is sticky, a post made before registration is delivered on registering.
        // After a one-second wait, the request runs only if the device is connected and
        // `key_privacy_show` is true (default false).
        CommonScope.scope().launch {
            //等待网络完全恢复
            delay(1000)

            if (NetworkUtils.isConnected() && SPUtils.getInstance().getBoolean("key_privacy_show", false)) {
                viewModel.requestWeatherOnStart()
            }
        }
    }

    @BusUtils.Bus(tag = "tryRequestLocation")
    fun requestLocationAgain() {
        viewModel.requestWeatherOnStart()
    }
}
