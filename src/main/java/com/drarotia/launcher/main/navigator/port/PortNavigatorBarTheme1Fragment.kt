/*
 * Builds a portrait navigator bar by adding icon buttons in code to the pin_app container. Each
 * icon first loads a built-in drawable, which is replaced by a theme image when the current skin
 * is a Theme1Bean and the matching path points to an existing file. Most clicks do not act
 * directly: they write a shared-preference value or post a BusUtils tag for other listeners to
 * handle. The map icon is kept in a field so it can be re-skinned when the map mode LiveData
 * changes or the refresh bus tag arrives. Bus registration in initViews is paired with
 * unregistration in onDestroyView.
 */
package com.drarotia.launcher.main.navigator.port

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import click.ClickGuard
import launch.launchAirConditioner
import app.util.ui.adaptPxDecrease
import app.util.ui.adaptPxIncrease
import app.util.ui.dpToPx
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPortNavigatorBarTheme1Binding
import com.drarotia.launcher.main.navigator.widgets.NavigatorMusicVolumeView
import com.drarotia.launcher.main.navigator.widgets.NavigatorSystemVolumeView
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcherv4.R

class PortNavigatorBarTheme1Fragment : BaseFragment() {

    /**
     * Assigned in initViews; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutFragmentPortNavigatorBarTheme1Binding

    override fun initViews() {
        val rootView = rootView2
        // The binding is built by hand: pin_app is looked up in the inflated root, and if it is
        // absent the exception message gives the resource name rather than the bare integer id.
        val pinView = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.pin_app)
        if (pinView == null) {
            val name = rootView.resources.getResourceName(R.id.pin_app)
            throw NullPointerException("Missing required view with ID: $name")
        }
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        binding = LayoutFragmentPortNavigatorBarTheme1Binding(rootView as LinearLayout, pinView)

        // Registration lets onRefreshPipMapUI receive "key_refresh_pip_map_ui" posts until
        // onDestroyView unregisters.
        BusUtils.register(this)

        // Read only once per view creation. It decides whether the air-conditioner icon is added
        // and which left margin every later icon gets.
        val isShowAirCondition = PluginService.airPackageDetected

        val themeBean = SkinService.instance.currentThemeBean
        binding.pinApp.addView(ImageView(context).apply { loadResourceId(R.drawable.icon_theme1_home) }.apply {
            if (themeBean is Theme1Bean) {
                val path = themeBean.portBean?.navigator?.home
                // FileUtils.isFile is false for a null or missing path, so the default drawable
                // loaded just before stays in place.
                if (FileUtils.isFile(path)) {
                    loadImageWithDefaults(path)
                }
            }
            setOnClickListener { v ->
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Pops back to homeFragment without removing it (inclusive is false); when home is
                // already the current destination nothing is popped.
                Router.findNavControllerFromView(v) { nav ->
                    if (nav.currentDestination?.id != R.id.homeFragment) {
                        nav.popBackStack(R.id.homeFragment, false)
                    }
                }
            }
        }, LinearLayout.LayoutParams(48.adaptPxIncrease(requireContext()), 48.adaptPxIncrease(requireContext())).apply {
            // Only the first icon uses this fixed margin; all later icons take their margin from
            // createItemLayoutParams.
            leftMargin = 19.adaptPxDecrease(requireContext())
        })

        // also assigns the field before the apply block runs, so the navigatorImage?. calls inside
        // it act on this new view.
        binding.pinApp.addView(ImageView(context).also { navigatorImage = it }.apply {
            // Mode 2 picks the picture-in-picture icon and mapPip path; every other mode value
            // picks the navigation icon and map path, the same rule as updateNavigatorImage.
            if (FloatAmapController.instance.mapMode == 2) {
                navigatorImage?.loadResourceId(R.drawable.icon_theme1_pip)

                if (themeBean is Theme1Bean) {
                    val path = themeBean.portBean?.navigator?.mapPip
                    if (FileUtils.isFile(path)) {
                        navigatorImage?.loadImageWithDefaults(path)
                    }
                }
            } else {
                navigatorImage?.loadResourceId(R.drawable.icon_theme1_navigation)

                if (themeBean is Theme1Bean) {
                    val path = themeBean.portBean?.navigator?.map
                    if (FileUtils.isFile(path)) {
                        navigatorImage?.loadImageWithDefaults(path)
                    }
                }
            }

            setOnClickListener { v ->
                if (ClickGuard.isFastClick()) return@setOnClickListener

                // The mode is read at click time, so it follows changes made after the icon was
                // drawn.
                val mapMode = FloatAmapController.instance.mapMode
                if (mapMode == 1) {
                    AMapCarController.openMapApp(v.context)
                } else if (mapMode == 2) {
                    BusUtils.post("toggle_float_map_show")
                } else {
                    // Modes other than 1 and 2 flip a stored flag (stored false becomes true, and
                    // the next click sets it back) and then post a tag so listeners reread the
                    // flag.
                    val show = SPUtils.getInstance().getBoolean("key_last_map_show_state", false)
                    SPUtils.getInstance().put("key_last_map_show_state", !show)
                    BusUtils.post("key_update_map_show_state")
                }
            }
        }, createItemLayoutParams(isShowAirCondition))

        binding.pinApp.addView(ImageView(context).apply { loadResourceId(R.drawable.icon_theme1_music) }.apply {
            if (themeBean is Theme1Bean) {
                val path = themeBean.portBean?.navigator?.music
                if (FileUtils.isFile(path)) {
                    loadImageWithDefaults(path)
                }
            }
            setOnClickListener { v ->
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Toggles the plugin panel between music and hidden
                when (val show = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")) {
                    "plugin_dismiss" -> {
                        SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_music")
                    }
                    "plugin_music" -> {
                        SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_dismiss")
                    }
                    "plugin_news" -> {
                        SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_music")
                    }
                    else -> {
                        SPUtils.getInstance().put("key_select_plugin_SHOW", show)
                    }
                }
                // Posted after every click, including the unchanged case, so listeners always
                // reread the preference.
                BusUtils.post("key_update_plugin_show_state")
            }
        }, createItemLayoutParams(isShowAirCondition))

        // Without an air-conditioner package this icon is skipped, leaving one icon fewer in the
        // row.
        if (isShowAirCondition) {
            binding.pinApp.addView(ImageView(context).apply { loadResourceId(R.drawable.icon_theme1_air_condition) }.apply {
                if (themeBean is Theme1Bean) {
                    val path = themeBean.portBean?.navigator?.airCondition
                    if (FileUtils.isFile(path)) {
                        loadImageWithDefaults(path)
                    }
                }
                setOnClickListener { v ->
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // Inside apply the receiver is the ImageView, so this context is the view's
                    // context, not the fragment's.
                    context.launchAirConditioner()
                }
            }, createItemLayoutParams(isShowAirCondition))
        }

        binding.pinApp.addView(ImageView(context).apply { loadResourceId(R.drawable.icon_theme1_lockscreen) }.apply {
            if (themeBean is Theme1Bean) {
                val path = themeBean.portBean?.navigator?.lock
                if (FileUtils.isFile(path)) {
                    loadImageWithDefaults(path)
                }
            }
            setOnClickListener { v ->
                if (ClickGuard.isFastClick()) return@setOnClickListener

                // The lock screen action is left entirely to whichever subscriber handles this
                // tag.
                BusUtils.post("key_ai_open_lock_screen")
            }
        }, createItemLayoutParams(isShowAirCondition))

        binding.pinApp.addView(ImageView(context).apply { loadResourceId(R.drawable.icon_theme1_news) }.apply {
            if (themeBean is Theme1Bean) {
                val path = themeBean.portBean?.navigator?.news
                if (FileUtils.isFile(path)) {
                    loadImageWithDefaults(path)
                }
            }
            setOnClickListener { v ->
                if (ClickGuard.isFastClick()) return@setOnClickListener

                // Toggles the plugin panel between news and hidden
                val show = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
                // Mirror of the music toggle: plugin_dismiss becomes plugin_news, plugin_news
                // becomes plugin_dismiss, plugin_music becomes plugin_news, and unknown values are
                // kept.
                when (show) {
                    "plugin_dismiss" -> {
                        SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_news")
                    }
                    "plugin_news" -> {
                        SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_dismiss")
                    }
                    "plugin_music" -> {
                        SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_news")
                    }
                    else -> {
                        SPUtils.getInstance().put("key_select_plugin_SHOW", show)
                    }
                }
                BusUtils.post("key_update_plugin_show_state")
            }
        }, createItemLayoutParams(isShowAirCondition))

        binding.pinApp.addView(ImageView(context).apply { loadResourceId(R.drawable.icon_theme1_volume) }.apply {
            if (themeBean is Theme1Bean) {
                val path = themeBean.portBean?.navigator?.volume
                if (FileUtils.isFile(path)) {
                    loadImageWithDefaults(path)
                }
            }
            setOnClickListener { v ->
                if (ClickGuard.isFastClick()) return@setOnClickListener

                // A new popup is created on each click. Its 136dp width equals the two 68dp volume
                // views placed side by side; the height is 248dp.
                CommonPopupWindow(
                    LinearLayout(this@PortNavigatorBarTheme1Fragment.context).apply {
                        orientation = LinearLayout.HORIZONTAL
                        setBackgroundResource(R.drawable.bg_theme1_volume)
                        addView(NavigatorSystemVolumeView(context, null), LinearLayout.LayoutParams(68.dpToPx(App.instance), LinearLayout.LayoutParams.MATCH_PARENT))
                        addView(NavigatorMusicVolumeView(context, null), LinearLayout.LayoutParams(68.dpToPx(App.instance), LinearLayout.LayoutParams.MATCH_PARENT))
                    }, 136.dpToPx(App.instance), 248.dpToPx(App.instance)).runCatching {
                    // The negative offsets shift the popup 44dp left and 12dp up relative to the
                    // clicked icon.
                    showAsDropDown(v, (-44).dpToPx(App.instance), (-12).dpToPx(App.instance))
                }
            }
        }, createItemLayoutParams(isShowAirCondition))

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed; each
        // mode change re-skins only the map icon.
        FloatAmapController.instance.mapModeLiveData.observe(viewLifecycleOwner) {
            updateNavigatorImage()
        }
    }

    /**
     * Null until initViews creates the map icon; the ?. calls in updateNavigatorImage then do
     * nothing.
     */
    var navigatorImage: ImageView? = null

    /**
     * The default drawable is always loaded first. The early return for non-Theme1 skins keeps
     * that default, and a themed file replaces it only when it exists. Example: mode 2 with a
     * Theme1Bean whose mapPip file exists shows that file; mode 1 with any other skin shows
     * icon_theme1_navigation.
     */
    fun updateNavigatorImage() {
        val themeBean = SkinService.instance.currentThemeBean
        if (FloatAmapController.instance.mapMode == 2) {
            navigatorImage?.loadResourceId(R.drawable.icon_theme1_pip)

            if (themeBean !is Theme1Bean) return

            val path = themeBean.portBean?.navigator?.mapPip
            if (FileUtils.isFile(path)) {
                navigatorImage?.loadImageWithDefaults(path)
            }
        } else {
            navigatorImage?.loadResourceId(R.drawable.icon_theme1_navigation)

            if (themeBean !is Theme1Bean) return

            val path = themeBean.portBean?.navigator?.map
            if (FileUtils.isFile(path)) {
                navigatorImage?.loadImageWithDefaults(path)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Undoes the registration from initViews so bus posts stop reaching a fragment whose view
        // is gone.
        BusUtils.unregister(this)
    }

    /**
     * Called by BusUtils for posts with this tag while the fragment is registered.
     */
    @BusUtils.Bus(tag = "key_refresh_pip_map_ui")
    fun onRefreshPipMapUI() {
        updateNavigatorImage()
    }

    /**
     * initViews casts the root of this layout to LinearLayout and needs it to contain pin_app.
     */
    override fun getLayoutId(): Int = R.layout.layout_fragment_port_navigator_bar_theme1

    /**
     * Every icon after the first is a 48-unit square whose left margin depends on the
     * air-conditioner flag: 28 units when that icon is shown, and 43 when the row has one icon
     * fewer. Both values are adjusted with adaptPxDecrease.
     */
    fun createItemLayoutParams(isShowAirCondition: Boolean) = LinearLayout.LayoutParams(48.adaptPxIncrease(requireContext()), 48.adaptPxIncrease(requireContext())).apply {
        leftMargin = if (isShowAirCondition) 28.adaptPxDecrease(requireContext()) else 43.adaptPxDecrease(requireContext())
    }
}
