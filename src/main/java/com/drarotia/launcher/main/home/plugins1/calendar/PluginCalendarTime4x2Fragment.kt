/*
 * Shows a clock, the date and the located city and district in a home widget fragment, and drives
 * the location permission flow that feeds the address. The time comes from a shared time service's
 * LiveData and is drawn by updateTime on each emission. Location state lives in the
 * activity-scoped WeatherViewModel: permission results reach it through
 * WeatherLocationPermissionCallback, and its cityInfoData then fills the address.
 * onPermissionChange runs once during initViews and again whenever the "permission_can_request"
 * bus event arrives, so the bus registration made in initViews is undone in onDestroyView.
 */
package com.drarotia.launcher.main.home.plugins1.calendar

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginCalendarTime4x2TwoBinding
import com.drarotia.launcher.main.timer.LocationCheckTimer
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherLocationPermissionCallback
import com.drarotia.launcher.service.plugin.builtin.weather.WeatherViewModel
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.log.AppLogRecorder
import com.drarotia.launcher.service.system.log.AppLogService
import click.ClickGuard
import app.location3.LocationHelper
import holder.LocationHelperHolder
import permission.PermissionFlags
import app.launch.CalendarFormatter
import app.util.ui.hideGone
import app.util.ui.showView

class PluginCalendarTime4x2Fragment : BaseFragment() {

    /**
     * The binding is inflated once per fragment instance, on first access, and onCreateView
     * returns that same root.
     */
    val bindingLazy =
        lazy { LayoutFragmentPluginCalendarTime4x2TwoBinding.inflate(layoutInflater) }
    val binding by bindingLazy

    /**
     * Scoped to the host activity, so the permission and city state are shared with other
     * fragments of that activity.
     */
    val viewModelLazy = activityViewModels<WeatherViewModel>()
    val viewModel by viewModelLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun initViews() {
        // Draws the latest stored time at once, if there is one, before the observer below takes
        // over.
        SystemService.instance.timeService.currentTime.value?.let(::updateTime)
        SystemService.instance.timeService.currentTime.observe(viewLifecycleOwner) {
            updateTime(it)
        }

        SystemService.instance.timeTicker.start()

        val theme = SkinService.instance.currentThemeBean
        // The font depends on orientation; a missing land or port bean yields a null typeface,
        // which a TextView treats as its default.
        if (theme is Theme2Bean) {
            val font2Path = if (ScreenUtils.isLandscape()) {
                theme.landBean?.fontTypeface
            } else {
                theme.portBean?.fontTypeface
            }
            binding.tvDate.typeface = font2Path
            binding.tvAddress.typeface = font2Path
        }

        // A tap anywhere on the widget runs pendingCallback if it is set, and rapid repeat taps
        // are dropped.
        binding.root.setOnClickListener { v: View? ->
            if (ClickGuard.isFastClick()) return@setOnClickListener
            pendingCallback?.invoke()
        }

        // Called directly so the current permission state is handled once, before bus events start
        // arriving.
        onPermissionChange()
        BusUtils.register(this)

        // This only hides the prompt on true; the prompt is shown from the cityInfoData observer
        // instead.
        viewModel.permissionGrantedData.observe(viewLifecycleOwner) {
            if (it) {
                binding.permission.hideGone()
            }
        }

        binding.permission.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            PermissionUtils.permission(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION"
            ).callback(WeatherLocationPermissionCallback(viewModel)).request()
        }

        viewModel.cityInfoData.observe(viewLifecycleOwner) { info ->
            if (!WeatherViewModel.isLocationPermissionGranted()) {
                AppLogRecorder.record("权限未授予，请开启", "type_location")
                binding.permission.showView()
                return@observe
            }
            info?.let {
                binding.tvAddress.text = "${it.city} ${it.district}"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(tag = "permission_can_request")
    fun onPermissionChange() {
        // When canRequest is false nothing runs, not even the delayed timer message.
        if (PermissionFlags.canRequest) {
            val model = viewModel
            // The first time, ask for the location permission directly
            if (SPUtils.getInstance().getBoolean(model.firstRequestKey, true)) {
                SPUtils.getInstance().put(model.firstRequestKey, false)
                PermissionUtils.permission(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                ).callback(WeatherLocationPermissionCallback(model)).request()
            } else if (WeatherViewModel.isLocationPermissionGranted()) {
                // The retry count and the granted flag are reset before location starts, so
                // listeners see the granted state first.
                model.locationRetryCount = 0
                model.locationPermissionGranted.value = true
                LogUtils.d("permission onGranted-----")
                val listener = model.locationListener
                // One shared location helper is created lazily. With a locator present a request
                // goes out directly; otherwise the helper's retry path is used.
                if (LocationHelperHolder.helper == null) {
                    LocationHelperHolder.helper = LocationHelper(App.instance)
                }
                val manager = LocationHelperHolder.helper
                if (manager != null) {
                    // The view model's listener is attached before any request, so the location
                    // result reaches the view model.
                    manager.listener = listener
                }
                if (manager != null) {
                    val client = manager.locator
                    if (client != null) {
                        client.requestLocation2()
                    } else {
                        manager.retryLocation()
                    }
                }
                AppLogService.instance.permissionInfo.record(16, true)
                AppLogRecorder.record("获取到位置权限", "type_location")
            }
            // Posts message 1 to the LocationCheckTimer handler 60000 ms later on every call that
            // passes canRequest, whichever branch above ran.
            LocationCheckTimer.handler.sendEmptyMessageDelayed(1, 60000L)
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateTime(time: Long?) {
        // The asset font is reloaded on each update; if loading throws, the previous typeface
        // stays and the text below is still set.
        try {
            binding.tvTime.typeface =
                Typeface.createFromAsset(requireActivity().assets, "fonts/alimamashuheiti.ttf")
        } catch (_: Throwable){}
        // The time and the date are both formatted from the same timestamp, which may be null.
        binding.tvTime.text = CalendarFormatter.formatTime(time)
        binding.tvDate.text = CalendarFormatter.formatDate(time)
    }

    companion object {
        const val DEFAULT_CODE = 0
    }

}
