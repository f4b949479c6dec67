/*
 * Hosts the home screen's plugin panel: a vertical column of selector icons and a content area
 * that shows one plugin fragment at a time (map, music or news), plus a voice-input button. Taps
 * on the icons and sticky "plugin" bus events both go through onPluginEventChange. That method
 * adds, replaces or removes the tagged fragments, and toggles a plugin off when its fragment is
 * already showing. It then calls updateSelector, which persists the choice under
 * "home_plugin_last_show" and rebuilds the icons. The floating map controller's mapMode decides
 * how the map is shown: 1 opens the external map app, 2 uses the floating map window instead of
 * the content area.
 */
package com.drarotia.launcher.main.home.plugin

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import click.ClickGuard.isFastClick
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentHomeInPluginBinding
import com.drarotia.launcher.main.widgets.BaseLifecycleView
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.bean.PluginNotify
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.AMapNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.QQMusicNormalPluginFragment
import com.drarotia.launcher.service.plugin.builtin.news.NewsNormalPluginFragment
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcherv4.R
import helpers.addFragment
import helpers.hasAnyFragment
import helpers.hasFragment
import helpers.launchAirConditioner
import helpers.removeFragments
import helpers.replaceFragment
import home.listeners.AiPermissionCallback
import home.listeners.ShowPluginRunnable
import mapstate.mapRestoreFlag
import app.util.ui.adaptLayoutParams
import app.util.ui.findAppCompatActivity
import app.util.ui.hideInvisible
import app.util.ui.pxForView
import app.util.ui.scaleForView
import app.util.ui.showView
import app.util.ui.setTintColor

class HomePluginContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : BaseLifecycleView(context, attrs) {
    val binding: LayoutFragmentHomeInPluginBinding

    /**
     * Guards the one-time setup in onAttachedToWindow, so detaching and reattaching the view does
     * not restore the last plugin or rebind the voice button again.
     */
    private var initialized = false

    /**
     * Stays false while onAttachedToWindow runs its setup, so updatePluginBar ignores
     * "navigator_bar_update" events until the view is fully attached.
     */
    private var attached = false

    /**
     * The selection that drives icon tinting and is saved to preferences as the simple class name
     * ("Map", "Dismiss", and so on).
     */
    private var currentNotify: PluginNotify = PluginNotify.Dismiss

    /**
     * Set only for the duration of an icon tap, so the AIR_CONDITIONER branch launches the
     * external app for a real tap but not for a replayed bus event or a restore.
     */
    private var airConditionerPending = false

    /**
     * Tap-scoped flag like airConditionerPending: in map mode 2 a tapped Map icon clears
     * mapRestoreFlag and calls showMap(true, false), while other Map events call showMap(false,
     * false).
     */
    var mapRestorePending = false

    /**
     * Fixes the top-to-bottom order of the selector icons; the margin logic in updateSelector
     * assumes AIR_CONDITIONER is last.
     */
    val notifyList: ArrayList<PluginNotify> =
        arrayListOf(PluginNotify.Map, PluginNotify.Music, PluginNotify.News, PluginNotify.AIR_CONDITIONER)

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_fragment_home_in_plugin, this, true)
        binding = LayoutFragmentHomeInPluginBinding.bind(this)
    }

    override fun onLifecycleCreated() {
        // Keeps the voice button tint and animation in step with the AI service's busy state.
        AiService.instance.publicStateData.observe(this) {
            refreshVoiceState()
        }
        // When the floating map mode changes, rebuilds the selector from the persisted choice so
        // the map icon switches between its normal and picture-in-picture drawables. An empty
        // saved value skips the rebuild, and an unrecognised name keeps the current selection.
        FloatAmapController.instance.mapModeLiveData.observe(this) { uiState ->
            val lastShowPlugin = SPUtils.getInstance().getString("home_plugin_last_show")
            if (lastShowPlugin.isNotEmpty()) {
                currentNotify = when (lastShowPlugin) {
                    "Map" -> PluginNotify.Map
                    "News" -> PluginNotify.News
                    "Music" -> PluginNotify.Music
                    "AIR_CONDITIONER" -> PluginNotify.AIR_CONDITIONER
                    "Dismiss" -> PluginNotify.Dismiss
                    else -> currentNotify
                }
                LogUtils.i("observe floatamap uistate=${uiState},lastShowPlugin=${lastShowPlugin},curType=${currentNotify}")
                updateSelector(currentNotify)
            }
        }
    }

    /**
     * Shows the content area and, in floating map mode 2 with no pending map restore, re-shows the
     * floating map, passing mode through as its second argument; music and news pass true, and
     * close or dismiss paths pass false.
     */
    private fun onSideSelectorClick(mode: Boolean) {
        binding.content.showView()
        Log.d("zero", "checkShowFloatMap: ------> 点击左侧音乐、新闻按钮-----$mode")
        if (FloatAmapController.instance.mapMode == 2 && mapRestoreFlag.not()){
            FloatAmapController.instance.showMap(false,mode)
        }

    }

    /**
     * Persists the selection first and then rebuilds every icon from scratch, so each call
     * reflects the latest mapMode and air package detection.
     */
    fun updateSelector(showNotify: PluginNotify) {
        currentNotify = showNotify
        SPUtils.getInstance().put("home_plugin_last_show", showNotify::class.java.simpleName)
        binding.selector.also {
            it.removeAllViews()
            val packageExist = PluginService.airPackageDetected
            // Counts the icons dropped from the end of the list. Example: with 4 entries and no
            // air package, the last visible icon is index 4 - 1 - 1 = 2 (News), and it gets the
            // bottom margin; with the package present it is index 3.
            val showAirLog = if (packageExist) {
                0
            } else {
                1
            }
            notifyList.forEachIndexed { i, plugin ->
                if (plugin == PluginNotify.AIR_CONDITIONER && !packageExist) {
                    AppLogService.instance.actionInfo.log(
                        TAG_AIR,
                        "skip add air action"
                    )
                    return@forEachIndexed
                }
                val image = AppCompatImageView(it.context).also { view ->
                    val padding = pxForView(11, view)
                    view.setPadding(padding, padding, padding, padding)
                    view.scaleType = ImageView.ScaleType.CENTER_CROP
                    // Wraps the event call in the two pending flags so onPluginEventChange can
                    // tell a direct tap from other callers; both flags are reset to false
                    // afterwards.
                    view.setOnClickListener {
                        // ignore repeated taps in quick succession
                        if (isFastClick()) {
                            return@setOnClickListener
                        }
                        airConditionerPending = true
                        mapRestorePending = true
                        onPluginEventChange(plugin)
                        airConditionerPending = false
                        mapRestorePending = false
                    }
                    // Tint rule: while AIR_CONDITIONER is current every icon gets SF_Color11,
                    // otherwise only the icon matching currentNotify gets 0.
                    view.setTintColor(
                        if (currentNotify == PluginNotify.AIR_CONDITIONER) {
                            R.color.SF_Color11
                        } else if (currentNotify == plugin) {
                            0
                        } else {
                            R.color.SF_Color11
                        }
                    )
                    view.setImageResource(
                        if (plugin == PluginNotify.Music) R.drawable.icon_home_selector_music
                        else when (plugin) {
                            // Floating map mode 2 swaps in the picture-in-picture map icon.
                            PluginNotify.Map -> if (FloatAmapController.instance.mapMode==2){
                                R.drawable.icon_home_selector_map_pip
                            }else R.drawable.icon_home_selector_map
                            PluginNotify.News -> R.drawable.icon_home_selector_news
                            PluginNotify.AIR_CONDITIONER -> R.drawable.icon_home_selector_air
                            else -> R.drawable.icon_home_selector_music
                        }
                    )
                }

                val params = LinearLayout.LayoutParams(
                    scaleForView(46, it),
                    scaleForView(46, it)
                )
                // Index 0 is always Map, so only the top icon gets the top padding margin.
                if (i == 0) {
                    params.topMargin = pxForView(11, it)
                }
                if (i == notifyList.size - 1 - showAirLog) {
                    params.bottomMargin = pxForView(11, it)
                }
                it.addView(image, params)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Cleared before re-registering so updatePluginBar calls made during setup are dropped;
        // set true again at the end.
        attached = false
        // Registered on every attach and unregistered in onDetachedFromWindow, so sticky "plugin"
        // events are delivered again after reattachment.
        BusUtils.register(this)
        if (!initialized) {
            initialized = true
            airConditionerPending = false
            if (UISwitch.switchDpiScale) {
                arrayOf(binding.selector, binding.voiceInput, binding.voiceAnim).forEach {
                    it.adaptLayoutParams()
                }
            }
            // Restores the panel from the saved choice: a saved "Dismiss" keeps it closed, while
            // any other value, empty included, sends Show and lets ShowPluginRunnable decide what
            // to open.
            val showPlugin = SPUtils.getInstance().getString("home_plugin_last_show")
            LogUtils.d("初始化---lastShowPlugin__${showPlugin}")
            onPluginEventChange(
                if (showPlugin == "Dismiss") PluginNotify.Dismiss else PluginNotify.Show,
            )
            binding.voiceInput.also {
                refreshVoiceState()
                it.setOnClickListener {
                    if (isFastClick()) {
                        return@setOnClickListener
                    }
                    // A tap only requests microphone permission; AiPermissionCallback handles the
                    // result.
                    PermissionUtils.permissionGroup(PermissionConstants.MICROPHONE)
                        .callback(AiPermissionCallback.instance).request()
                }
            }
        }
        attached = true
    }

    @BusUtils.Bus(sticky = true, tag = "plugin")
    fun onPluginEventChange(event: Any) {
        try {
            // The event is sticky, so it is removed here to stop the bus replaying it on the next
            // registration.
            BusUtils.removeSticky("plugin")
            val mode = FloatAmapController.instance.mapMode
            val activity = context.findAppCompatActivity()
            // Uses the child fragment manager of the fragment hosting this view when there is one,
            // otherwise the activity's; with neither, the event is dropped.
            val fragmentManager = runCatching {
                findFragment<Fragment>().childFragmentManager
            }.getOrNull() ?: activity?.supportFragmentManager

            if (null == fragmentManager) {
                return
            }

            when (event) {
                is PluginNotify.Map -> {
                    // Mode 1 shows the map in the external app, so the content area is hidden and
                    // all plugin fragments are removed even though the Map icon is selected.
                    if (mode == 1) {
                        binding.content.hideInvisible()
                        AMapCarController.openMapApp(context)
                        updateSelector(event)
                        clearPluginFragments(fragmentManager)
                        return
                    } else {

                        // A second Map event while the map fragment is present acts as a
                        // toggle-off; in mode 2 it also hides the floating map and sets
                        // mapRestoreFlag so onSideSelectorClick and onResumeFloatAmapShowState do
                        // not re-show it.
                        if (fragmentManager.hasFragment("MapPlugin")) {
                            clearPluginFragments(fragmentManager)
                            updateSelector(PluginNotify.Dismiss)
                            if (mode == 2) {
                                binding.content.hideInvisible()
                                FloatAmapController.instance.hideMap()
                                mapRestoreFlag = true
                            }
                            return
                        }
                        val hasOtherPlugin = fragmentManager.hasAnyFragment(
                            arrayListOf(
                                "MusicPlugin",
                                "NewPlugin",
                                "AirConditionerPlugin"
                            )
                        )
                        // When another plugin is visible the fragment is swapped without the fade;
                        // a fade-in through animateShow runs only when the panel was empty.
                        if (hasOtherPlugin) {
                            fragmentManager.replaceFragment(
                                binding.content,
                                AMapNormalPluginFragment(),
                                "MapPlugin"
                            )
                            updateSelector(event)
                        } else {
                            fragmentManager.addFragment(
                                binding.content,
                                AMapNormalPluginFragment(),
                                "MapPlugin"
                            )
                            updateSelector(event)
                            animateShow()
                        }
                        // In mode 2 the fragment stays added but the content area is hidden and
                        // the floating window shows the map.
                        if (mode == 2) {
                            binding.content.hideInvisible()
                            if (mapRestorePending) {
                                mapRestorePending = false
                                mapRestoreFlag = false
                                FloatAmapController.instance.showMap(true, false)
                            } else {
                                FloatAmapController.instance.showMap(false, false)
                            }
                        }
                        return
                    }
                }
                is PluginNotify.Music -> {
                    // Toggle-off does not return, so execution falls through to
                    // onSideSelectorClick(false) after the when block.
                    if (fragmentManager.hasFragment("MusicPlugin")) {
                        clearPluginFragments(fragmentManager)
                        updateSelector(PluginNotify.Dismiss)
                    } else {
                        val hasOtherPlugin = fragmentManager.hasAnyFragment(
                            arrayListOf(
                                "MapPlugin",
                                "NewPlugin",
                                "AirConditionerPlugin"
                            )
                        )
                        if (hasOtherPlugin) {
                            fragmentManager.replaceFragment(
                                binding.content,
                                QQMusicNormalPluginFragment(),
                                "MusicPlugin"
                            )
                            updateSelector(event)
                        } else {
                            fragmentManager.addFragment(
                                binding.content,
                                QQMusicNormalPluginFragment(),
                                "MusicPlugin"
                            )
                            updateSelector(event)
                            animateShow()
                        }
                        // Showing music makes the floating map in mode 2 show with true as its
                        // second argument.
                        onSideSelectorClick(true)
                        return
                    }
                }
                is PluginNotify.News -> {
                    if (fragmentManager.hasFragment("NewPlugin")) {
                        clearPluginFragments(fragmentManager)
                        updateSelector(PluginNotify.Dismiss)
                    } else {
                        val hasOtherPlugin = fragmentManager.hasAnyFragment(
                            arrayListOf(
                                "MusicPlugin",
                                "MapPlugin",
                                "AirConditionerPlugin"
                            )
                        )
                        if (hasOtherPlugin) {
                            fragmentManager.replaceFragment(
                                binding.content,
                                NewsNormalPluginFragment(),
                                "NewPlugin"
                            )
                            updateSelector(event)
                        } else {
                            fragmentManager.replaceFragment(
                                binding.content,
                                NewsNormalPluginFragment(),
                                "NewPlugin"
                            )
                            updateSelector(event)
                            animateShow()
                        }
                        onSideSelectorClick(true)
                        return
                    }
                }
                is PluginNotify.AIR_CONDITIONER -> {
                    // The external app is launched only for a real tap; other AIR_CONDITIONER
                    // events just update the selection and clear the fragments.
                    if (airConditionerPending) {
                        airConditionerPending = false
                        launchAirConditioner(context)
                    }
                    updateSelector(event)
                    clearPluginFragments(fragmentManager)
                    return
                }
                is PluginNotify.Voice -> {
                    updateSelector(event)
                    clearPluginFragments(fragmentManager)
                    return
                }
                is PluginNotify.Dismiss -> {
                    updateSelector(event)
                    clearPluginFragments(fragmentManager)
                }
                is PluginNotify.Show -> {
                    // Posted so ShowPluginRunnable runs after the current message, using the
                    // mapMode and fragment manager captured here.
                    post(ShowPluginRunnable(this, mode, fragmentManager))
                    return
                }
                else -> return
            }
            onSideSelectorClick(false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @BusUtils.Bus(tag = "key_restore_float_amap_show_state")
    fun onResumeFloatAmapShowState() {
        val lastShowPlugin = SPUtils.getInstance().getString("home_plugin_last_show")
        if (FloatAmapController.instance.mapMode == 2) {
            if (!mapRestoreFlag) {
                val navController = Router.findNavControllerFromView(binding.root, null)
                val isWallpaperShow =
                    navController?.currentDestination?.id == R.id.wallpaperPreviewFragment
                // Leaves the map hidden while the wallpaper preview destination is on screen.
                if (isWallpaperShow) {
                    LogUtils.i("设置墙纸界面已弹出，地图无需弹出.")
                    return
                }
                // For Map, AIR_CONDITIONER and Dismiss the content area is hidden and showMap gets
                // false as its second argument; any other saved choice, such as Music or News,
                // passes true.
                when (lastShowPlugin) {
                    "Map", "AIR_CONDITIONER", "Dismiss" -> {
                        binding.content.hideInvisible()
                        FloatAmapController.instance.showMap(false, false)
                    }
                    else -> {
                        FloatAmapController.instance.showMap(false, true)
                    }
                }
                FloatMoveService.instance.run {
                    // If the global float ball is showing, it is cancelled and shown again.
                    if (FloatBallService.instance.isUiShow()) {
                        FloatBallService.instance.cancelGlobalFloatBall()
                        FloatBallService.instance.showGlobalFloatBall()
                    }
                }
            }
        } else {
            binding.content.showView()
        }
    }

    /**
     * Removes every plugin tag, whichever is present, and then hides the content area.
     */
    private fun clearPluginFragments(fragmentManager: FragmentManager) {
        fragmentManager.removeFragments(
            arrayListOf(
                "MapPlugin",
                "MusicPlugin",
                "NewPlugin",
                "AirConditionerPlugin"
            )
        )
        binding.content.hideInvisible()
    }

    fun animateShow() {
        binding.content.showView()
        // Starts from alpha 0 and cancels any running animation, clearing its listener, so a
        // repeated call restarts the fade instead of stacking animations.
        binding.content.alpha = 0f
        binding.content.animate().setListener(null).cancel()
        binding.content.animate()
            .alpha(1f)
            .start()
    }

    private fun refreshVoiceState() {
        binding.run {
            // Busy state gives the voice button tint 0 and shows the animation; idle state
            // restores SF_Color11 and hides it.
            if (AiService.instance.isBusy) {
                voiceInput.setTintColor(0)
                voiceAnim.showView()
            } else {
                voiceInput.setTintColor(R.color.SF_Color11)
                voiceAnim.hideInvisible()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
        // Cancels the global float ball whenever the view leaves the window.
        FloatMoveService.instance.cancelGlobalFloatBall()
    }

    @BusUtils.Bus(tag = "key_restore_float_amap_move_show_state")
    fun onShowMaoMoveFloat() {
        FloatMoveService.instance.showGlobalFloatBall()
    }

    @BusUtils.Bus(tag = "navigator_bar_update")
    fun updatePluginBar(){
        // Ignored until onAttachedToWindow has finished, and after detach the bus no longer calls
        // it.
        if(attached){
            updateSelector(currentNotify)
        }
    }

    private companion object {

        const val defaultId = 0

        const val TAG_AIR: String = "type_air"
    }
}
