package com.drarotia.launcher.main.controller

import android.view.ViewGroup
import android.widget.LinearLayout

import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutActControllerBinding
import com.drarotia.launcher.main.controller.item.ControllerBluetoothView
import com.drarotia.launcher.main.controller.item.ControllerNotificationView
import com.drarotia.launcher.main.controller.item.ControllerScreenBrightnessView
import com.drarotia.launcher.main.controller.item.ControllerSystemVolumeView
import com.drarotia.launcher.main.controller.item.ControllerThemeView
import com.drarotia.launcher.main.controller.item.ControllerVolumeView
import com.drarotia.launcher.main.controller.item.ControllerWifiView
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R

/**
 * The swipe-down control panel: brightness, system and media volume, Wi-Fi, Bluetooth, messages
 * and the day/night toggle, over the wallpaper with its shadow.
 */
class ControllerFragment : BaseFragment() {

    private lateinit var binding: LayoutActControllerBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_act_controller
    }

    override fun initViews() {
        binding = LayoutActControllerBinding.bind(rootView)
        val context = requireContext()
        val items = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        listOf(
            ControllerScreenBrightnessView(context),
            ControllerSystemVolumeView(context),
            ControllerVolumeView(context),
            ControllerWifiView(context),
            ControllerBluetoothView(context),
            ControllerNotificationView(context),
            ControllerThemeView(context)
        ).forEach {
            items.addView(
                it,
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        }
        binding.root.addView(
            items,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        WallpaperService.instance.attachFragmentWithShadow(this) {}
    }
}
