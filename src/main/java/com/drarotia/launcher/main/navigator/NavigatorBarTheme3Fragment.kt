/*
 * Hosts the theme-3 navigator bar. On view setup it binds the layout, registers for BusUtils
 * events, and shows either the air-condition or the news button depending on whether the air
 * package was detected. It then wires each button to its listener. CustomAppCallback rebuilds the
 * custom app row each time the custom app list changes, and the map button icon follows
 * FloatAmapController's map mode. The listeners and the callback read binding back from this
 * fragment, so binding must be assigned before any of them run.
 */
package com.drarotia.launcher.main.navigator

import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarTheme3Binding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcherv4.R
import app.common.RequestUtils
import app.util.ui.adaptLayoutParams
import app.util.ui.hideInvisible
import app.util.ui.showView

class NavigatorBarTheme3Fragment : BaseFragment() {
    
    override fun getLayoutId(): Int = R.layout.layout_fragment_navigator_bar_theme3
    
    lateinit var binding: LayoutFragmentNavigatorBarTheme3Binding
    
    override fun initViews() {
        binding = LayoutFragmentNavigatorBarTheme3Binding.bind(rootView)
        
        // This registration is paired with the unregister in onDestroyView, so the tagged handlers
        // below are registered only while the view exists.
        BusUtils.register(this)
        
        if (PluginService.airPackageDetected) {
            binding.airCondition.showView()
            binding.news.hideInvisible()
        } else {
            binding.airCondition.hideInvisible()
            binding.news.showView()
        }
        
        initNavigatorBarTheme1()
        
        val customAppCallback = CustomAppCallback(this)
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so the
        // callback does not run against a destroyed view.
        AppCustomService.getInstance().customAppsLiveData.observe(viewLifecycleOwner) {
            customAppCallback(it)
        }
        
        binding.middleLayout.setOnLongClickListener(MiddleLayoutLongClickListener(this))
        binding.home.setOnClickListener(HomeClickListener())
        binding.navigation.setOnClickListener(MapToggleClickListener())
        binding.music.setOnClickListener(PluginMusicClickListener())
        binding.lockscreen.setOnClickListener(LockScreenClickListener())
        binding.news.setOnClickListener(PluginNewsClickListener())
        binding.airCondition.setOnClickListener(AirConditionClickListener(this))
        binding.volume.setOnClickListener(VolumeClickListener(this))
        
        // When DPI scaling is switched on, the root and every button container get their layout
        // params adapted.
        if (UISwitch.switchDpiScale) {
            binding.root.adaptLayoutParams()
            binding.home.adaptLayoutParams()
            binding.navigation.adaptLayoutParams()
            binding.music.adaptLayoutParams()
            binding.middleLayout.adaptLayoutParams()
            binding.lockscreen.adaptLayoutParams()
            binding.flNewsAircondition.adaptLayoutParams()
            binding.news.adaptLayoutParams()
            binding.airCondition.adaptLayoutParams()
            binding.volume.adaptLayoutParams()
        }
        
        // Besides this observer, the key_refresh_pip_map_ui bus event also refreshes the icon.
        FloatAmapController.instance.mapModeLiveData.observe(viewLifecycleOwner) {
            updateMapIcon()
        }
    }
    
    fun updateMapIcon() {
        val mode = FloatAmapController.instance.mapMode
        // Mode 2 shows the picture-in-picture map icon, every other mode the navigation icon.
        binding.navigation.setImageResource(
            if (mode == 2) R.drawable.icon_theme3_map_pip else R.drawable.icon_theme3_navigation
        )
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }
    
    fun openAppCustomEdit() {
        RequestUtils.debugEnabled = true
        Router.openOrPopBack(
            context, "drarotia://launcher/app/custom/edit/theme1"
        )
        AppCustomService.getInstance().notifyRefreshUI()
    }
    
    @BusUtils.Bus(tag = "navigator_bar_update")
    fun initNavigatorBarTheme1() {
    
    }
    
    /**
     * An edit-mode change posted on the bus opens the edit screen, the same way a long press on an
     * icon or the middle area does.
     */
    @BusUtils.Bus(tag = "key_edit_mode_state_change")
    fun onAppCustomEditModeStatusChange() {
        openAppCustomEdit()
    }
    
    @BusUtils.Bus(tag = "key_refresh_pip_map_ui")
    fun onRefreshPipMapUI() {
        updateMapIcon()
    }
    
}
