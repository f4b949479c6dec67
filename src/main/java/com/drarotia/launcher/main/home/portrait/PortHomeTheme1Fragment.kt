/*
 * Builds the portrait home screen for the Theme1 skin: rows of pinned special-app tiles, a music
 * plugin, the user's custom app tiles and an add tile, all styled from the current Theme1Bean
 * assets. Two LiveData observers, registered in initViews, clear and rebuild these rows on each
 * emission, and both funnel every tile through addItem. A horizontal drag on the upper screen area
 * changes the stored "light_progress" value through a GestureDetector; the activity delivers
 * touches to it only between onResume and onPause. initViews must run first, because it assigns
 * binding, which both observers read.
 */
package com.drarotia.launcher.main.home.portrait

import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.databinding.LayoutFragmentPortHomeTheme1Binding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.base.BaseFloatMapFragment
import com.drarotia.launcher.main.home.plugin.HomePinPluginMusic
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcherv4.R
import com.xuexiang.xupdate.entity.UpdateEntity
import app.common.RequestUtils
import app.launch.openApp
import observers.ObserverUtils
import app.theme3.FrameBackgroundTarget as AddItemBackgroundTarget
import app.theme3.FrameBackgroundTarget as AddItemForegroundTarget
import app.theme3.FrameBackgroundTarget as ItemBackgroundTarget
import app.theme3.FrameBackgroundTarget as ItemForegroundTarget
import app.theme3.FrameBackgroundTarget as ThirdAppFgTarget
import app.touch.TouchEventHandler
import app.util.ui.adaptPxIncrease
import app.util.ui.dpToPx
import app.util.ui.getScreenHeight
import app.util.ui.getViewColor
import app.util.ui.hideGone
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.scaleFloat
import app.util.ui.scaleForView
import app.util.ui.setTintColor
import app.util.ui.showView

class PortHomeTheme1Fragment : BaseFloatMapFragment() {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Stays null until initViews builds it, and stays null if that construction throws;
     * touchEventHandler then ignores every event.
     */
    var gestureDetector: GestureDetector? = null
    /**
     * Receives raw touches from the host MainActivity while this fragment is resumed. Any
     * exception the detector throws is printed and swallowed, so a gesture error never breaks the
     * activity's touch dispatch.
     */
    private val touchEventHandler: TouchEventHandler = object : TouchEventHandler {
        override fun handleTouchEvent(ev: MotionEvent?) {
            ev ?: return
            try {
                gestureDetector?.onTouchEvent(ev)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Rebuilds the first pinned row, and possibly the second, from scratch. A null or empty list
     * returns early and leaves the current rows as they are. The !! calls mean buildSpecialAppInfo
     * must return non-null for each of these keys, or the observer throws.
     */
    private val onObserveInstalledApps: Observer<List<LocalAppInfo>?> =
        Observer<List<LocalAppInfo>?> { appInfo ->
            if (appInfo.isNullOrEmpty()) {
                return@Observer
            }
            val service = LocalAppService.getInstance()

            binding.apply {
                // Clearing first keeps repeated emissions from stacking duplicate tiles.
                pinApp.removeAllViews()
                addItem(pinApp, service.buildSpecialAppInfo("local_app_app_local")!!)
                addItem(pinApp, service.buildSpecialAppInfo("local_app_sf_setting")!!)
                addItem(pinApp, service.buildSpecialAppInfo("local_app_sf_wallpaper")!!)
                // The music plugin sits after the three special tiles and uses the same 19dp right
                // margin as the tiles.
                pinApp.addView(
                    HomePinPluginMusic(requireContext()),
                    LinearLayout.LayoutParams(
                        adaptPxIncrease(242, requireContext()),
                        adaptPxIncrease(68, requireContext())
                    ).apply {
                        rightMargin = dpToPx(19, requireContext())
                    }
                )
                // On wide screens the light app store stays in the first row, otherwise it moves to the second one
                val group = if (ScreenUtils.getAppScreenWidth().toFloat() / ScreenUtils.getAppScreenHeight() >= 0.75f) {
                    // Width/height of at least 0.75, e.g. 1200/1600 = 0.75: the second row is
                    // hidden and the store tile goes into pinApp. The hidden row is not cleared
                    // here.
                    scrollViewLine2.hideGone()
                    pinApp
                } else {
                    // E.g. 1080/1920 ≈ 0.56: the second row is shown and emptied, because pinApp's
                    // clear above does not touch it.
                    scrollViewLine2.showView()
                    pinAppLine2.removeAllViews()
                    pinAppLine2
                }
                // The store tile is added last, so on wide screens it follows the music plugin.
                addItem(group, service.buildSpecialAppInfo("local_app_light_appstore")!!)
            }
        }

    /**
     * Rebuilds the custom-app row and then appends the add tile. A null list returns early, but an
     * empty list still clears the row and shows only the add tile. Only the row chosen by the
     * aspect ratio is cleared; the other keeps whatever it last held.
     */
    private val onObserveCustomApps: Observer<List<AppCustomBean>?> =
        Observer<List<AppCustomBean>?> { customApps ->
            val scale = ScreenUtils.getAppScreenWidth().toFloat() / ScreenUtils.getAppScreenHeight()
            customApps ?: return@Observer
            // Drops the four special keys that onObserveInstalledApps builds itself, so they never
            // appear twice.
            val filteredCustomApps = customApps.filter {
                !ObserverUtils.sameString(it.pkgName, "local_app_app_local")
                    && !ObserverUtils.sameString(it.pkgName, "local_app_sf_setting")
                    && !ObserverUtils.sameString(it.pkgName, "local_app_sf_wallpaper")
                    && !ObserverUtils.sameString(it.pkgName, "local_app_light_appstore")
            }
            // Same 0.75 width/height split as the pinned rows: customAppEx for wide screens,
            // customApp otherwise.
            val parent = if (scale >= 0.75f) {
                binding.customAppEx.apply {
                    removeAllViews()
                    filteredCustomApps.forEach {
                        // Resolves each custom entry against the current installed-app list by
                        // package. An entry with no match is skipped silently, and so is every
                        // entry when that list has no value yet.
                        val item = LocalAppService.getInstance().allAppsData.value?.firstOrNull { app ->
                            app.pkg == it.pkgName
                        }
                        if (item != null) {
                            addItem(this, item)
                        }
                    }
                }
            } else {
                binding.customApp.apply {
                    removeAllViews()
                    filteredCustomApps.forEach {
                        // Same lookup as the wide branch, applied to the narrow-screen row.
                        val item = LocalAppService.getInstance().allAppsData.value?.firstOrNull { app ->
                            app.pkg == it.pkgName
                        }
                        if (item != null) {
                            addItem(this, item)
                        }
                    }
                }
            }
            // Builds the add tile: a frame holding a vertical layout with a centred, tinted plus
            // icon at scaleForView(22).
            val iv = FrameLayout(parent.context)
            LinearLayout(iv.context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
                AppCompatImageView(context).apply {
                    loadResourceId(R.drawable.icon_add, 0)
                    setTintColor(R.color.Gray05_50)
                }.let {
                    addView(it, LinearLayout.LayoutParams(scaleForView(22, this), scaleForView(22, this)))
                }
            }.let {
                iv.addView(it)
            }
            // A fast-click guard drops rapid repeat taps before the edit screen opens.
            iv.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                openAppCustomEdit()
            }
            // Default background. It is replaced only when the Theme1 skin supplies a bg1_1 file
            // below.
            iv.setBackgroundResource(R.drawable.bg_theme1_custom_app)
            // Under a Theme1 skin, a full-size foreground frame is always added. It gets the fg1_1
            // image only when that path is a file, and the background image is likewise loaded
            // only when bg1_1 is a file.
            SkinService.instance.currentThemeBean.let {
                if (it is Theme1Bean) {
                    FrameLayout(iv.context).let { fgContentView ->
                        val fg1 = it.portBean?.pluginFg?.fg1_1
                        if (FileUtils.isFile(fg1)) {
                            Glide.with(App.instance).load(fg1).into(AddItemForegroundTarget(fgContentView))
                        }
                        iv.addView(fgContentView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                    }

                    val bg1 = it.portBean?.pluginBg?.bg1_1
                    if (FileUtils.isFile(bg1)) {
                        Glide.with(App.instance).load(bg1).into(AddItemBackgroundTarget(iv))
                    }
                }
            }
            // Added after all app tiles, so the add tile is always last in the row, with the same
            // 68 size and 19 margin as addItem.
            parent.addView(iv, LinearLayout.LayoutParams(scaleForView(68, parent), scaleForView(68, parent)).apply {
                rightMargin = pxForView(19, parent)
            })
        }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_port_home_theme1
    }

    /**
     * Read by both observers and by addItem's callers, so it must be assigned before either
     * observer can fire.
     */
    lateinit var binding: LayoutFragmentPortHomeTheme1Binding
    override fun initViews() {
        // Bound before the observers are registered below, which keeps the lateinit property
        // initialised by the time LiveData delivers its current value.
        binding = LayoutFragmentPortHomeTheme1Binding.bind(rootView)
        // Paired with unregister in onDestroyView; while registered, the
        // "key_edit_mode_state_change" bus tag reaches onAppCustomEditModeStatusChange.
        BusUtils.register(this)
        binding.apply {
            // These three base-class fields are assigned before applyFloatMapShowState is called.
            mapPipView = mapPluginFragment
            lanriViaView = musicPluginFragment
            floatAmapView = statusBar
            applyFloatMapShowState()
            // The long press is always consumed by returning true, whether or not the guard trips,
            // and does nothing else.
            fistLayout.setOnLongClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnLongClickListener true
                }
                true
            }
        }

        // Bound to viewLifecycleOwner, so the observers stop with the view and are re-added on the
        // next initViews. On activation, LiveData delivers its current value at once.
        LocalAppService.getInstance().allAppsData.observe(viewLifecycleOwner, onObserveInstalledApps)
        AppCustomService.getInstance()
            .customAppsLiveData.observe(viewLifecycleOwner, onObserveCustomApps)

        // If construction fails, the error is printed and gestureDetector stays null, which
        // disables the brightness drag.
        try {
            gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
                // The progress saved at the start of the gesture; each scroll step adds to this
                // value rather than to the latest saved one.
                private var dragStartProgress: Int = 100

                // Snapshots the saved progress, default 100, at each touch-down. The return value
                // is ignored by touchEventHandler.
                override fun onDown(e: MotionEvent): Boolean {
                    dragStartProgress = SPUtils.getInstance().getInt("light_progress", 100)
                    return false
                }

                override fun onShowPress(e: MotionEvent) {}

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return false
                }

                // Turns horizontal drag distance into a progress value in 0..100, saves it when
                // light_mode is 0, and then calls restoreBackgroundAlpha on the host.
                override fun onScroll(e1Nullable: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                    val e1 = e1Nullable ?: return false
                    // Ignores drags that start within the bottom dpToPx(422) of the screen. E.g.
                    // with a height of 2400 and dpToPx(422) of 1266, any start at y ≥ 1134 is
                    // ignored.
                    if (context == null || e1.y >= context!!.getScreenHeight() - dpToPx(422, context!!)) {
                        return false
                    }
                    // Horizontal swipes above the bottom area adjust the brightness progress
                    val gestureRange: Float = (e2.x - e1.x) / dpToPx(100, context!!)
                    // Each dpToPx(100) of horizontal travel shifts progress by 1. E.g. a start of
                    // 50 with a 600px drag where dpToPx(100) is 300 gives 52; leftward drags
                    // subtract.
                    val progressValue: Float =
                        dragStartProgress + gestureRange
                    // Clamps to 0..100. toInt truncates, so 52.9 becomes 52.
                    val progress: Int = when {
                        progressValue < 0f -> 0
                        progressValue > 100f -> 100
                        else -> progressValue.toInt()
                    }

                    // The value is only written while light_mode is 0; otherwise the drag changes
                    // nothing stored.
                    if (SPUtils.getInstance().getInt("light_mode", 0) == 0) {
                        SPUtils.getInstance().put("light_progress", progress)
                    }
                    (context as BaseActivity).restoreBackgroundAlpha()
                    return true
                }

                override fun onLongPress(e: MotionEvent) {}

                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    return false
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Builds one 68-sized tile and appends it to container. Layers are added in draw order:
     * default background, icon with name, an optional third-app overlay, the plugin foreground,
     * then badges. Taps open the app, and long presses open the custom-app editor.
     */
    fun addItem(container: LinearLayout, localAppInfo: LocalAppInfo) {
        val openSystemAppFlag = true
        FrameLayout(container.context).let {
            it.setBackgroundResource(R.drawable.bg_theme1_custom_app)
            // Read once per tile; a later skin change shows only after the rows are rebuilt.
            val themeBean = SkinService.instance.currentThemeBean
            LinearLayout(it.context).apply appLayout@{
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                AppCompatImageView(context).also { appIcon ->
                    appIcon.loadImageWithDefaults(localAppInfo.icon, 8)
                    if (themeBean is Theme1Bean) {
                        if (ObserverUtils.sameString(
                                localAppInfo.pkg,
                                "local_app_app_local"
                            )
                        ) {
                            // If any link in the chain is null, toString yields the text "null",
                            // which goes through the same isFile check.
                            themeBean.portBean?.pinApp?.localApp.toString().apply {
                                if (FileUtils.isFile(this)) {
                                    appIcon.loadImageWithDefaults(this, 8)
                                }
                            }
                        } else if (ObserverUtils.sameString(
                                localAppInfo.pkg,
                                "local_app_car_service"
                            )
                        ) {
                            themeBean.portBean?.pinApp?.carService.toString().apply {
                                if (FileUtils.isFile(this)) {
                                    appIcon.loadImageWithDefaults(this, 8)
                                }
                            }
                        } else if (ObserverUtils.sameString(
                                localAppInfo.pkg,
                                "local_app_light_appstore"
                            )
                        ) {
                            themeBean.portBean?.pinApp?.lightApp.toString().apply {
                                if (FileUtils.isFile(this)) {
                                    appIcon.loadImageWithDefaults(this, 8)
                                }
                            }
                        } else if (ObserverUtils.sameString(
                                localAppInfo.pkg,
                                "local_app_sf_wallpaper"
                            )
                        ) {
                            themeBean.portBean?.pinApp?.wallpaper.toString().apply {
                                if (FileUtils.isFile(this)) {
                                    appIcon.loadImageWithDefaults(this, 8)
                                }
                            }
                        } else if (ObserverUtils.sameString(
                                localAppInfo.pkg,
                                "local_app_appstore"
                            )
                        ) {
                            // This key and the two after it take their icons from landBean, while
                            // the keys above use portBean.
                            themeBean.landBean?.pinApp?.appStore.toString().apply {
                                if (FileUtils.isFile(this)) {
                                    appIcon.loadImageWithDefaults(this, 8)
                                }
                            }
                        } else if (ObserverUtils.sameString(
                                localAppInfo.pkg,
                                "local_app_sf_setting"
                            )
                        ) {
                            themeBean.landBean?.pinApp?.systemSetting.toString().apply {
                                if (FileUtils.isFile(this)) {
                                    appIcon.loadImageWithDefaults(this, 8)
                                }
                            }
                        } else if (ObserverUtils.sameString(
                                localAppInfo.pkg,
                                "local_app_sf_back_home_launcher"
                            )
                        ) {
                            themeBean.landBean?.pinApp?.backSystemHome.toString().apply {
                                if (FileUtils.isFile(this)) {
                                    appIcon.loadImageWithDefaults(this, 8)
                                }
                            }
                        } else {
                            // For any other package, the icon is reloaded circle-cropped only when
                            // the thirdAppFg file exists. The same condition adds the thirdAppFg
                            // overlay further down.
                            if (FileUtils.isFile(themeBean.portBean?.thirdAppFg)) {
                                appIcon.loadImageWithDefaults(localAppInfo.icon) {
                                    transform(CircleCrop())
                                }
                            }
                        }
                    }

                    // A tile whose uri is non-empty opens through the router. Otherwise usage is
                    // recorded before the package is launched.
                    appIcon.setOnClickListener { appIconView ->
                        if (ClickGuard.isFastClick()) {
                            return@setOnClickListener
                        }
                        if (localAppInfo.uri.isNotEmpty()) {
                            Router.openOrPopBackFromView(appIconView, localAppInfo.uri)
                        } else {
                            AppHistoryService.getInstance().saveUsage(localAppInfo.pkg)
                            if (openSystemAppFlag) {
                                openApp(localAppInfo.pkg)
                            } else {
                                Router.openOrPopBack(appIcon.context, Uri.parse("drarotia://launcher/app").buildUpon().apply {
                                    appendQueryParameter("package_name", localAppInfo.pkg)
                                }.toString())
                            }
                        }
                    }
                    // Long press is consumed and opens the editor, as the add tile does.
                    appIcon.setOnLongClickListener {
                        if (ClickGuard.isFastClick()) {
                            return@setOnLongClickListener true
                        }
                        openAppCustomEdit()
                        true
                    }
                }.let { ivIcon ->
                    addView(ivIcon, LinearLayout.LayoutParams(scaleForView(40, this), scaleForView(40, this)))
                }

                AppCompatTextView(context).apply {
                    // Single-line, end-ellipsized name in Gray05 at scaled 10f.
                    textSize = scaleFloat(10f)
                    setTextColor(resources.getColor(R.color.Gray05))
                    text = localAppInfo.name
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                    // Any Throwable while setting the theme typeface is ignored, leaving the
                    // default typeface.
                    try {
                        if (themeBean is Theme1Bean) {
                            typeface = themeBean.portBean?.fontTypeface
                        }
                    } catch (ex: Throwable) {

                    }
                }.let { tvName ->
                    addView(tvName, LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                        // pxForView(2) gap between icon and name.
                        topMargin = pxForView(2, this@appLayout)
                    })
                }
            }.let { llApp ->
                it.addView(llApp, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                    // The top margin of 8 here matches the thirdAppFg overlay's margin, so that
                    // overlay lines up with the 40-sized icon.
                    gravity = Gravity.CENTER_HORIZONTAL
                    topMargin = pxForView(8, it)
                })
            }

            // Background images and overlays come only from a Theme1 skin; other skins keep the
            // default background and plain icon.
            if (themeBean is Theme1Bean) {
                val thirdAppFg = themeBean.portBean?.thirdAppFg
                if (FileUtils.isFile(thirdAppFg)) {
                    // The overlay is limited to packages outside the seven special keys that have
                    // their own themed icons above.
                    if (!ObserverUtils.sameString(
                            localAppInfo.pkg,
                            "local_app_app_local"
                        )
                        && !ObserverUtils.sameString(
                            localAppInfo.pkg,
                            "local_app_car_service"
                        )
                        && !ObserverUtils.sameString(
                            localAppInfo.pkg,
                            "local_app_light_appstore"
                        )
                        && !ObserverUtils.sameString(
                            localAppInfo.pkg,
                            "local_app_sf_wallpaper"
                        )
                        && !ObserverUtils.sameString(
                            localAppInfo.pkg,
                            "local_app_appstore"
                        )
                        && !ObserverUtils.sameString(
                            localAppInfo.pkg,
                            "local_app_sf_setting"
                        )
                        && !ObserverUtils.sameString(
                            localAppInfo.pkg,
                            "local_app_sf_back_home_launcher"
                        )
                    ) {
                        // The overlay is added after the icon layout, so it draws on top of the
                        // icon.
                        FrameLayout(it.context).let { thirdAppFgContentView ->
                            Glide.with(App.instance).load(thirdAppFg).into(ThirdAppFgTarget(thirdAppFgContentView))
                            it.addView(
                                thirdAppFgContentView,
                                FrameLayout.LayoutParams(scaleForView(40, it), scaleForView(40, it)).apply {
                                    gravity = Gravity.CENTER_HORIZONTAL
                                    topMargin = pxForView(8, it)
                                }
                            )
                        }
                    }
                }
                // The foreground frame is always added under Theme1 and spans the whole tile; the
                // image is loaded only if fg1_1 is a file.
                FrameLayout(it.context).let { fgContentView ->
                    val fg1 = themeBean.portBean?.pluginFg?.fg1_1
                    if (FileUtils.isFile(fg1)) {
                        Glide.with(App.instance).load(fg1).into(ItemForegroundTarget(fgContentView))
                    }
                    it.addView(fgContentView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                }

                // Replaces the default tile background only when bg1_1 is a file.
                val bg1 = themeBean.portBean?.pluginBg?.bg1_1
                if (FileUtils.isFile(bg1)) {
                    Glide.with(App.instance).load(bg1).into(ItemBackgroundTarget(it))
                }
            }

            // Reads the current update value without observing it. A null value, or one without an
            // update, means no badge.
            var hasNewVersion = false
            (UpgradeService.instance.updateLiveDataAlias.value as UpdateEntity?)?.let { upgradeValue ->
                if (upgradeValue.isHasUpdate) {
                    hasNewVersion = true
                }
            }
            if (hasNewVersion) {
                // Only the settings and local-app tiles carry the update badge.
                if (ObserverUtils.sameString(localAppInfo.pkg, "local_app_sf_setting")
                    || ObserverUtils.sameString(localAppInfo.pkg, "local_app_app_local")
                ) {
                    AppCompatTextView(it.context).apply {
                        setBackgroundResource(R.drawable.shape_notification_unread_bg)
                        // Size is set in raw pixels from pxForView(12).
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, pxForView(12, this).toFloat())
                        setTextColor(getViewColor(R.color.White01, this))
                        gravity = Gravity.CENTER
                        text = "1"
                    }.let { tvTotal ->
                        it.addView(
                            tvTotal,
                            FrameLayout.LayoutParams(scaleForView(20, it), scaleForView(20, it)).apply {
                                // With only END set, the badge sits in the tile's top-end corner,
                                // drawn above every earlier layer.
                                gravity = Gravity.END
                            }
                        )
                    }
                }
            }

            if (
                ObserverUtils.sameString(
                    localAppInfo.pkg,
                    "local_app_sf_wallpaper"
                )
            ) {
                // The wallpaper tile shows a "1" badge until the theme centre has been entered.
                // Its size uses pxForView, while the update badge uses scaleForView.
                if (!HomeThemeService.instance.isThemeCenterEntered()) {
                    AppCompatTextView(it.context).apply {
                        setBackgroundResource(R.drawable.shape_notification_unread_bg)
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, pxForView(12, this).toFloat())
                        setTextColor(getViewColor(R.color.White01, this))
                        gravity = Gravity.CENTER
                        text = "1"
                    }.let { tvTotal ->
                        it.addView(
                            tvTotal,
                            FrameLayout.LayoutParams(pxForView(20, it), pxForView(20, it)).apply {
                                gravity = Gravity.END
                            }
                        )
                    }
                }
            }

            // Every tile is scaleForView(68) square with pxForView(19) right spacing.
            container.addView(it, LinearLayout.LayoutParams(
                scaleForView(68, container),
                scaleForView(68, container)
            ).apply {
                rightMargin = pxForView(19, container)
            })
        }

    }

    /**
     * Shared entry to the custom-app editor, used by the add tile, tile long presses and the bus
     * event. It sets RequestUtils.debugEnabled, routes to the edit URI, then asks AppCustomService
     * to refresh.
     */
    fun openAppCustomEdit() {
        RequestUtils.debugEnabled = true
        Router.openOrPopBack(context, "drarotia://launcher/app/custom/edit/theme1")
        AppCustomService.getInstance().notifyRefreshUI()
    }

    /**
     * Delivered only while registered, from initViews until onDestroyView.
     */
    @BusUtils.Bus(
        tag = "key_edit_mode_state_change"
    )
    fun onAppCustomEditModeStatusChange() {
        openAppCustomEdit()
    }

    /**
     * Unregisters from the bus so no event reaches this fragment after its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    /**
     * The host must be a MainActivity or null for this cast. Once unregistered, drags no longer
     * reach the gesture detector.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.unregisterTouchEventHandler(touchEventHandler)
    }

    /**
     * Cancels the global float ball through FloatMoveService.
     */
    override fun onPauseCleanup() {
        FloatMoveService.instance.cancelGlobalFloatBall()
    }

    /**
     * Re-registers on every resume, mirroring onPause, so touches flow only while the fragment is
     * resumed.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.registerTouchEventHandler(touchEventHandler)
    }

}
