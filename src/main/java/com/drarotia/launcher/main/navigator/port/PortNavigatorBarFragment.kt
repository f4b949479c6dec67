/*
 * Builds a portrait navigation bar at runtime by appending image buttons to pinApp in a fixed
 * order: home, map, music, an air-conditioner button only when PluginService reports the air
 * package, then news. Every button ignores taps that ClickGuard flags as fast. Each acts by
 * driving the navigation controller or by writing shared preferences and posting BusUtils events
 * for other screens to react to. The map icon follows FloatAmapController's mode through both
 * LiveData and a bus tag. The bus registration and destination listener added in initViews are
 * both removed in onDestroyView.
 */
package com.drarotia.launcher.main.navigator.port

import android.widget.ImageView
import android.widget.LinearLayout
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPortNavigatorBarBinding
import com.drarotia.launcher.router.findNavControllerView
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcherv4.R
import destination.DestinationChangedListener
import app.util.ui.adaptPxIncrease
import app.util.ui.dpToPx
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.setTintColor
import app.util.TimeUtils2

class PortNavigatorBarFragment : BaseFragment() {

    override fun getLayoutId(): Int =
        R.layout.layout_fragment_port_navigator_bar

    companion object {
        const val defaultIndex: Int = 0
    }

    /**
     * Assigned in initViews; onDestroyView reads it, so it must be set before the view is torn
     * down.
     */
    lateinit var binding: LayoutFragmentPortNavigatorBarBinding
    /**
     * Held as fields so refreshMapIcon can change the map icon later; both stay null until
     * initViews builds them.
     */
    var homeButton: ImageView? = null
    var mapButton: ImageView? = null

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
        // Removes the same destinationListener instance that initViews added.
        binding.root.findNavControllerView {
            removeOnDestinationChangedListener(destinationListener)
        }
    }

    override fun initViews(
    ) {
        binding = LayoutFragmentPortNavigatorBarBinding.bind(rootView2)
        BusUtils.register(this)
        // Read once per view creation; it decides whether the air button exists and which left
        // margins every icon gets.
        val airPackageDetected = PluginService.airPackageDetected
        binding.pinApp.let {
            homeButton = ImageView(context).apply {
                val padding = pxForView(10, this)
                setPadding(padding, padding, padding, padding)
            }
            homeButton?.setTintColor(R.color.SF_Color02)
            homeButton?.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                it.findNavControllerView {
                    val current = currentDestination
                    // A tap while already on homeFragment posts a lock-screen event instead of
                    // navigating; elsewhere it pops back to homeFragment, keeping homeFragment on
                    // the stack because inclusive is false.
                    if (current != null && current.id == R.id.homeFragment) {
                        BusUtils.post("key_ai_open_lock_screen")
                    } else {
                        popBackStack(R.id.homeFragment, false)
                    }
                }
            }
            it.addView(
                homeButton,
                LinearLayout.LayoutParams(
                    adaptPxIncrease(58, requireContext()),
                    adaptPxIncrease(58, requireContext())
                ).apply {
                    // The first icon gets a smaller margin than the rest: 6 dp against 20 dp when
                    // the air button is present, 8 dp against 31 dp otherwise.
                    leftMargin =
                        dpToPx(if (airPackageDetected) {
                            6
                        } else {
                            8
                        }, requireContext())
                }
            )
        }
        binding.pinApp.let {
            mapButton = ImageView(context).apply {
                val padding = pxForView(10, this)
                setPadding(padding, padding, padding, padding)
            }
            // The starting icon uses the same rule as refreshMapIcon: mode 2 shows the pip icon,
            // and every other value shows the map icon.
            val transform = FloatAmapController.instance.mapMode
            if (transform == 2) {
                mapButton?.setImageResource(R.drawable.icon_port_pip)
            } else {
                mapButton?.setImageResource(R.drawable.icon_port_map)
            }
            mapButton?.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // The mode is read at tap time, so a mode change made after the button was built
                // still picks the right action.
                when (FloatAmapController.instance.mapMode) {
                    1 -> {
                        AMapCarController
                            .openMapApp(it.context)
                    }

                    2 -> {
                        BusUtils.post("toggle_float_map_show")
                    }

                    else -> {
                        // Flips the stored flag, where a missing key counts as false so the first
                        // tap stores true, then posts an event so listeners re-read it.
                        val oldState =
                            SPUtils.getInstance().getBoolean("key_last_map_show_state", false)
                        val newState = !oldState
                        SPUtils.getInstance().put("key_last_map_show_state", newState)
                        BusUtils.post("key_update_map_show_state")
                    }
                }
            }
            it.addView(mapButton, createIconParams(airPackageDetected))
        }
        binding.pinApp.let {
            val musicButton = ImageView(context).apply {
                val padding = pxForView(10, this)
                setPadding(padding, padding, padding, padding)
                setImageResource(R.drawable.icon_port_music)
            }
            musicButton.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                val selected = SPUtils.getInstance()
                    .getString("key_select_plugin_SHOW", "plugin_dismiss")
                // Cycles the shared plugin slot toward music: news becomes music, music becomes
                // dismiss, and dismiss becomes music, while an unknown stored value is written
                // back unchanged. A missing key reads as plugin_dismiss, so the first tap selects
                // music.
                val oldIsMusicShowed =
                    when (selected) {
                        "plugin_news" -> "plugin_music"
                        "plugin_music" -> "plugin_dismiss"
                        "plugin_dismiss" -> "plugin_music"
                        else -> selected
                    }
                SPUtils.getInstance().put("key_select_plugin_SHOW", oldIsMusicShowed)
                BusUtils.post("key_update_plugin_show_state")
            }
            it.addView(musicButton, createIconParams(airPackageDetected))
        }
        if (airPackageDetected) {
            binding.pinApp.let {
                val airButton = ImageView(context).apply {
                    val padding = pxForView(10, this)
                    setPadding(padding, padding, padding, padding)
                    setImageResource(R.drawable.icon_port_air_condition)
                }
                airButton.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    TimeUtils2.launchAirConditioner(airButton.context)
                }
                it.addView(airButton, createIconParams(airPackageDetected))
            }
        }
        binding.pinApp.let {
            val newsButton = ImageView(context).apply {
                val padding = pxForView(10, this)
                setPadding(padding, padding, padding, padding)
                setImageResource(R.drawable.icon_port_news)
            }
            newsButton.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                val selected = SPUtils.getInstance()
                    .getString("key_select_plugin_SHOW", "plugin_dismiss")
                // Mirrors the music cycle toward news: news becomes dismiss, and music or dismiss
                // become news. Both buttons share key_select_plugin_SHOW, so picking news while
                // music shows replaces music.
                val oldIsMusicShowed =
                    when (selected) {
                        "plugin_news" -> "plugin_dismiss"

                        "plugin_music" -> "plugin_news"
                        "plugin_dismiss" -> "plugin_news"
                        else -> selected
                    }
                SPUtils.getInstance().put("key_select_plugin_SHOW", oldIsMusicShowed)
                BusUtils.post("key_update_plugin_show_state")
            }
            it.addView(newsButton, createIconParams(airPackageDetected))
        }
        // The nav controller is found from the root view; onDestroyView removes this listener from
        // the same place.
        binding.root.findNavControllerView {
            addOnDestinationChangedListener(destinationListener)
        }

        // Fires with the current mode when observation starts and again on every change,
        // refreshing the icon each time.
        FloatAmapController.instance.mapModeLiveData.observe(viewLifecycleOwner) {
            refreshMapIcon()
        }
    }

    /**
     * Layout for every icon after home: 58 scaled by adaptPxIncrease on both sides, with a 20 dp
     * left margin when the air button is present, else 31 dp.
     */
    fun createIconParams(airPackageDetected: Boolean): LinearLayout.LayoutParams {
        var padding = 31
        if (airPackageDetected) {
            padding = 20
        }
        return LinearLayout.LayoutParams(
            adaptPxIncrease(58, requireContext()),
            adaptPxIncrease(58, requireContext())
        ).apply {
            leftMargin = dpToPx(padding, requireContext())
        }
    }

    /**
     * Lets other components request a map icon refresh; it is delivered only while the fragment is
     * registered, between initViews and onDestroyView.
     */
    @BusUtils.Bus(tag = "key_refresh_pip_map_ui")
    fun onRefreshPipMapUI() {
        refreshMapIcon()
    }

    /**
     * 监听当前路由改变
     */
    val destinationListener =
        DestinationChangedListener(this)

    fun refreshMapIcon() {
        val iconRes = if (FloatAmapController.instance.mapMode == 2) {
            R.drawable.icon_port_pip
        } else {
            R.drawable.icon_port_map
        }
        // Does nothing when the map button has not been built.
        val button = mapButton ?: return
        button.loadResourceId(iconRes)
    }
}
