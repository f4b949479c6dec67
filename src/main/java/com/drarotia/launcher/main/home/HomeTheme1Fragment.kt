/*
 * Builds a home screen with two rows of app tiles, each styled from the current skin when that
 * skin is a Theme1Bean. The pinned row holds fixed special entries and a music plugin view. The
 * custom row holds user-chosen apps followed by an "add" tile. Both rows are torn down and rebuilt
 * whenever their LiveData emits, and each tile is built by addItem. MainActivity passes touch
 * events to a handler that this fragment registers in onResume and removes in onPause; the handler
 * feeds a GestureDetector created in initViews, so horizontal drags change the stored
 * "light_progress" value. A bus event, a long press on a tile or a tap on the add tile opens edit
 * mode.
 */
package com.drarotia.launcher.main.home

import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme1Binding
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
import app.common.RequestUtils
import click.ClickGuard
import app.launch.openApp
import observers.SwitchObserver
import app.observer.PluginObserver
import strings.sameString
import app.theme3.FrameBackgroundReadyTarget
import app.theme3.FrameBackgroundTarget
import app.theme3.FrameBackgroundTargetA
import app.theme3.FrameBackgroundTargetB
import app.theme3.FrameBackgroundTargetC
import app.touch.TouchEventHandler
import app.util.ui.adaptPxIncrease
import app.util.ui.dpToPx
import app.util.ui.getScreenHeight
import app.util.ui.getViewColor
import app.util.ui.loadDrawable
import app.util.ui.loadImage
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.scaleFloat
import app.util.ui.scaleForView
import app.util.ui.setTintColor

class HomeTheme1Fragment : BaseFloatMapFragment() {
    private lateinit var binding: LayoutFragmentHomeTheme1Binding

    /**
     * Receives every touch event from MainActivity while this fragment is resumed. Events are
     * dropped while gestureDetector is still null, and any exception from the detector is printed
     * rather than passed back into the activity's dispatch.
     */
    private val touchEventHandler = object : TouchEventHandler {
        override fun handleTouchEvent(event: MotionEvent?) {
            event?.let {
                try {
                    gestureDetector?.onTouchEvent(event)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Called through BusUtils only between register in initViews and unregister in onDestroyView.
     */
    @BusUtils.Bus(tag = "key_edit_mode_state_change")
    fun onAppCustomEditModeStatusChange() {
        openEditMode()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in initViews, so a bus event cannot reach a destroyed view
        // hierarchy.
        BusUtils.unregister(this)
    }

    override fun initViews() {
        binding = LayoutFragmentHomeTheme1Binding.bind(rootView)
        BusUtils.register(this)

        binding.run {
            // These three views are handed to the base class before applyFloatMapShowState runs,
            // because that call works on these fields and they must be set first.
            mapPipView = mapPluginFragment
            lanriViaView = musicPluginFragment
            floatAmapView = statusBar

            super.applyFloatMapShowState()

            // Both branches return true, so every long press on this layout is consumed here and
            // none reaches a parent.
            fistLayout.setOnLongClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnLongClickListener true
                }
                true
            }

            // Rebuilds the custom row from scratch on each emission. A null value leaves the
            // existing row untouched.
            AppCustomService.getInstance().customAppsLiveData.observe(
                viewLifecycleOwner, PluginObserver(4) {
                    if (it != null) {
                        customApp.run {
                            this.removeAllViews()

                            // These apps are already shown in the pinned bar
                            val showAppCustomDataBeans = mutableListOf<AppCustomBean>()

                            (it as List<AppCustomBean>).forEach { data ->
                                if (!data.pkgName.sameString("local_app_app_local") &&
                                    !data.pkgName
                                        .sameString("local_app_sf_setting") &&
                                    !data.pkgName
                                        .sameString("local_app_sf_wallpaper") &&
                                    !data.pkgName
                                        .sameString("local_app_light_appstore")
                                ) {
                                    showAppCustomDataBeans.add(data)
                                }
                            }

                            // A custom entry shows only if a matching LocalAppInfo exists in
                            // allAppsData. If that list is null, or has no app with the same
                            // package, the entry is skipped without any message, so uninstalled
                            // apps disappear from the row.
                            showAppCustomDataBeans.forEach { appCustomData ->
                                LocalAppService.getInstance().allAppsData.value
                                    ?.find {
                                        it.pkg == appCustomData.pkgName
                                    }?.let { bean ->
                                        addItem(this, bean)
                                    }
                            }

                            // The trailing "add" tile is always appended after the real apps. It
                            // uses the same 68 by 68 size and 19 right margin as the tiles from
                            // addItem, so the row stays evenly spaced.
                            val itemRoot = FrameLayout(this@run.context)

                            LinearLayout(itemRoot.context).run linear@{
                                orientation = LinearLayout.VERTICAL
                                gravity = Gravity.CENTER

                                AppCompatImageView(this.context).run {
                                    loadResourceId(R.drawable.icon_add, 0)

                                    setTintColor(R.color.Gray05_50)
                                    addView(this, LinearLayout.LayoutParams(22.scaleForView(this@linear), 22.scaleForView(this@linear)))
                                }

                                itemRoot.addView(this)
                            }

                            // Tapping the add tile opens the same edit page as a long press on an
                            // app icon. ClickGuard drops repeated taps.
                            itemRoot.setOnClickListener {
                                if (ClickGuard.isFastClick()) {
                                    return@setOnClickListener
                                }
                                openEditMode()
                            }

                            itemRoot.setBackgroundResource(R.drawable.bg_theme1_custom_app)

                            // Skin images are layered only for a Theme1Bean. With any other theme,
                            // the tile keeps just the drawable background set above.
                            when (val themeBean = SkinService.instance.currentThemeBean) {
                                is Theme1Bean -> {
                                    // The foreground layer fills the tile and is added before the
                                    // background image loads. Because the layer sits above the add
                                    // icon, the skin's foreground image draws over it.
                                    val fgLayout = FrameLayout(itemRoot.context)

                                    // Each image is loaded only if its path names an existing
                                    // file, so a skin without these assets shows the default look.
                                    if (FileUtils.isFile(themeBean.landBean?.pluginFg?.fg1_1)) {
                                        Glide.with(App.instance).load(themeBean.landBean?.pluginFg?.fg1_1)
                                            .into(FrameBackgroundTarget(fgLayout))
                                    }

                                    itemRoot.addView(fgLayout, FrameLayout.LayoutParams(-1, -1))

                                    val path = themeBean.landBean?.pluginBg?.bg1_1
                                    if (FileUtils.isFile(path)) {
                                        Glide.with(App.instance).load(path)
                                            .into(FrameBackgroundReadyTarget(itemRoot))
                                    }

                                }

                                else -> {

                                }
                            }

                            this.addView(
                                itemRoot,
                                LinearLayout.LayoutParams(68.scaleForView(this), 68.scaleForView(this)).apply {
                                    rightMargin = 19.pxForView(this@run)
                                },
                            )
                        }
                    }
                },
            )

            // Rebuilds the pinned row on each non-empty emission of the installed-app list. A null
            // or empty list leaves the row as it was, so a transient empty value does not blank
            // it.
            LocalAppService.getInstance().allAppsData.observe(
                viewLifecycleOwner,
                SwitchObserver(1) {
                    if (it != null && (it as List<*>).isNotEmpty()) {
                        pinApp.run {
                            this.removeAllViews()

                            // The fixed order is: local apps, settings, wallpaper, the music
                            // plugin, then the light app store. The `!!` means buildSpecialAppInfo
                            // must return non-null for each of these keys, or this observer throws
                            // a NullPointerException.
                            addItem(
                                this,
                                LocalAppService.getInstance().buildSpecialAppInfo("local_app_app_local")!!,
                            )
                            addItem(
                                this,
                                LocalAppService.getInstance().buildSpecialAppInfo("local_app_sf_setting")!!,
                            )
                            addItem(
                                this,
                                LocalAppService.getInstance().buildSpecialAppInfo("local_app_sf_wallpaper")!!,
                            )
                            // The music plugin is wider than an app tile (214 versus 68), and its
                            // size comes from adaptPxIncrease rather than scaleForView.
                            addView(
                                HomePinPluginMusic(requireContext()),
                                LinearLayout.LayoutParams(214.adaptPxIncrease(requireContext()), 68.adaptPxIncrease(requireContext())).apply {
                                    rightMargin = 19.dpToPx(requireContext())
                                },
                            )
                            addItem(
                                this,
                                LocalAppService.getInstance().buildSpecialAppInfo("local_app_light_appstore")!!,
                            )
                        }
                    }
                },
            )

            // The detector is created after both observers are attached. Until it exists,
            // touchEventHandler ignores events through its safe call.
            try {
                gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
                    // Holds the brightness value read at the start of the gesture. Every scroll
                    // step is computed from this baseline, not from the previous step.
                    private var startProgress = 100

                    override fun onDown(p0: MotionEvent): Boolean {
                        // Reads the stored value on each touch-down, defaulting to 100. A drag
                        // therefore continues from whatever value was saved last.
                        startProgress = SPUtils.getInstance().getInt("light_progress", 100)
                        return false
                    }

                    override fun onShowPress(p0: MotionEvent) {
                    }

                    override fun onSingleTapUp(p0: MotionEvent): Boolean {
                        return false
                    }

                    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, p2: Float, p3: Float): Boolean {
                        if (context == null) {
                            return false
                        }

                        // A drag counts only if it began above a band 128 dp tall at the bottom of
                        // the screen. Drags that start inside that band return false and change
                        // nothing.
                        if (e1!!.y < getScreenHeight(context!!) - 128.dpToPx(context!!)) {
                            // The drag is measured as the total horizontal offset from the down
                            // point, so moving left gives a negative distance.
                            val distance = e2.x - e1.x
                            // Every 100 dp of horizontal travel adds or removes one unit. For
                            // example, a start of 60 and a drag of 300 dp to the left gives 60 − 3
                            // = 57. A start of 99.5 plus 0.7 gives 100.2, which is clamped to 100.
                            // Values in range are truncated by toInt.
                            val progress = (
                                startProgress +
                                    distance.div(100.dpToPx(context!!))
                                ).run {
                                    when {
                                        this < 0 -> 0
                                        this > 100 -> 100
                                        else -> this.toInt()
                                    }
                                }
                            // The new value is saved only when "light_mode" is 0. In any other
                            // mode the drag is still consumed but nothing is stored.
                            if (SPUtils.getInstance().getInt("light_mode", 0) == 0) {
                                SPUtils.getInstance().put("light_progress", progress)
                            }
                        } else {
                            return false
                        }
                        (context!! as BaseActivity).restoreBackgroundAlpha()
                        return true
                    }

                    override fun onLongPress(p0: MotionEvent) {
                    }

                    override fun onFling(p0: MotionEvent?, p1: MotionEvent, p2: Float, p3: Float): Boolean {
                        return false
                    }
                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Builds one 68 by 68 tile inside parent. Inside the tile sit a 40 by 40 icon and a one-line
     * label; on top of these, added in order, come the skin layers and the badges, so later views
     * draw above earlier ones.
     */
    private fun addItem(parent: LinearLayout, info: LocalAppInfo) {
        val layout = FrameLayout(parent.context)
        val theme = SkinService.instance.currentThemeBean
        val innerLayout = LinearLayout(layout.context)

        innerLayout.run {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL

            val appIcon = AppCompatImageView(this.context)

            // Each special package uses its own skin image if that file exists, otherwise
            // info.icon. If the theme is not a Theme1Bean, no image is loaded into the icon at
            // all.
            if (theme is Theme1Bean) {
                when {
                    info.pkg.sameString("local_app_app_local") -> {
                        val path = theme.landBean?.pinApp?.localApp.toString()
                        if (!FileUtils.isFile(path)) {
                            appIcon.loadDrawable(info.icon, 8)
                        } else {
                            appIcon.loadImage(path, 8)
                        }
                    }

                    info.pkg.sameString("local_app_car_service") -> {
                        val path = theme.landBean?.pinApp?.carService.toString()
                        if (!FileUtils.isFile(path)) {
                            appIcon.loadDrawable(info.icon, 8)
                        } else {
                            appIcon.loadImage(path, 8)
                        }
                    }

                    info.pkg.sameString("local_app_light_appstore") -> {
                        val path = theme.landBean?.pinApp?.lightApp.toString()
                        if (!FileUtils.isFile(path)) {
                            appIcon.loadDrawable(info.icon, 8)
                        } else {
                            appIcon.loadImage(path, 8)
                        }
                    }

                    info.pkg.sameString("local_app_appstore") -> {
                        val path = theme.landBean?.pinApp?.appStore.toString()
                        if (!FileUtils.isFile(path)) {
                            appIcon.loadDrawable(info.icon, 8)
                        } else {
                            appIcon.loadImage(path, 8)
                        }
                    }

                    info.pkg.sameString("local_app_sf_wallpaper") -> {
                        val path = theme.landBean?.pinApp?.wallpaper.toString()
                        if (!FileUtils.isFile(path)) {
                            appIcon.loadDrawable(info.icon, 8)
                        } else {
                            appIcon.loadImage(path, 8)
                        }
                    }

                    else -> {
                        // For settings and the back-to-home entry the file check is reversed, but
                        // the result is the same: the skin image if the file exists, otherwise
                        // info.icon.
                        when {
                            info.pkg.sameString("local_app_sf_setting") -> {
                                val path = theme.landBean?.pinApp?.systemSetting.toString()
                                if (FileUtils.isFile(path)) {
                                    appIcon.loadImage(path, 8)
                                } else {
                                    appIcon.loadDrawable(info.icon, 8)
                                }
                            }

                            info.pkg.sameString("local_app_sf_back_home_launcher") -> {
                                val path = theme.landBean?.pinApp?.backSystemHome.toString()
                                if (FileUtils.isFile(path)) {
                                    appIcon.loadImage(path, 8)
                                } else {
                                    appIcon.loadDrawable(info.icon, 8)
                                }
                            }

                            else -> {
                                // Ordinary apps get a circle-cropped icon when the skin provides
                                // thirdAppFg. That overlay, added further down, is also 40 by 40
                                // and placed at the same spot, so it frames the round icon.
                                if (FileUtils.isFile(theme.landBean?.thirdAppFg)) {
                                    appIcon.loadDrawable(info.icon) {
                                        transform(CircleCrop())
                                    }
                                } else {
                                    appIcon.loadDrawable(info.icon, 8)
                                }
                            }
                        }
                    }
                }
            }

            appIcon.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                // An entry with a uri opens through the router. Otherwise the package's usage is
                // recorded first and the app is then launched by package name.
                if (info.uri.isNotEmpty()) {
                    Router.openOrPopBackFromView(it, info.uri)
                } else {
                    AppHistoryService.getInstance().saveUsage(info.pkg)
                    if (true) {
                        openApp(info.pkg)
                    } else {
                        Router.openOrPopBack(
                            it.context,
                            Uri.parse("drarotia://launcher/app").buildUpon().appendQueryParameter("package_name", info.pkg).toString(),
                        )
                    }
                }
            }
            // A long press on any tile, pinned or custom, opens edit mode. Returning true consumes
            // it even when ClickGuard rejects it.
            appIcon.setOnLongClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnLongClickListener true
                }

                openEditMode()
                true
            }

            addView(appIcon, LinearLayout.LayoutParams(40.scaleForView(innerLayout), 40.scaleForView(innerLayout)))

            AppCompatTextView(this.context).run {
                this.textSize = 10f.scaleFloat()
                setTextColor(this.resources.getColor(R.color.Gray05))

                this.text = info.name
                this.maxLines = 1
                this.ellipsize = TextUtils.TruncateAt.END

                if (theme is Theme1Bean) {
                    // runCatching keeps a skin with an unusable typeface from crashing tile
                    // creation. The label then keeps its default font.
                    runCatching {
                        this.typeface = theme.landBean?.fontTypeface
                    }
                }

                addView(
                    this,
                    LinearLayout.LayoutParams(-2, -2).apply {
                        topMargin = 2.pxForView(innerLayout)
                    },
                )
            }

            layout.run {
                addView(
                    innerLayout,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                    ).apply {
                        // The 8 top margin places the icon block. The thirdAppFg overlay below
                        // uses the same gravity and margin so the two line up exactly.
                        gravity = Gravity.CENTER_HORIZONTAL
                        topMargin = 8.pxForView(layout)
                    },
                )

                setBackgroundResource(R.drawable.bg_theme1_custom_app)
            }

            if (theme is Theme1Bean) {
                // The overlay is skipped for the seven special packages, because those use their
                // own skin images instead of a circle-cropped icon.
                if (FileUtils.isFile(theme.landBean?.thirdAppFg) &&
                    !info.pkg.sameString("local_app_app_local") &&
                    !info.pkg.sameString("local_app_car_service") &&
                    !info.pkg.sameString("local_app_light_appstore") &&
                    !info.pkg.sameString("local_app_sf_wallpaper") &&
                    !info.pkg.sameString("local_app_appstore") &&
                    !info.pkg.sameString("local_app_sf_setting") &&
                    !info.pkg.sameString("local_app_sf_back_home_launcher")
                ) {
                    FrameLayout(layout.context).run {
                        Glide.with(App.instance).load(theme.landBean?.thirdAppFg).into(FrameBackgroundTargetA(this))

                        layout.addView(
                            this,
                            FrameLayout.LayoutParams(40.scaleForView(layout), 40.scaleForView(layout)).apply {
                                gravity = Gravity.CENTER_HORIZONTAL
                                topMargin = 8.pxForView(layout)
                            },
                        )
                    }
                }

                // The full-size foreground layer is added after the icon and label, so it draws on
                // top of them. The background image is applied to the tile itself, under its
                // content.
                FrameLayout(layout.context).run {
                    if (FileUtils.isFile(theme.landBean?.pluginFg?.fg1_1)) {
                        Glide.with(App.instance).load(theme.landBean?.pluginFg?.fg1_1).into(FrameBackgroundTargetB(this))
                    }

                    layout.addView(this, FrameLayout.LayoutParams(-1, -1))

                    if (FileUtils.isFile(theme.landBean?.pluginBg?.bg1_1)) {
                        Glide.with(App.instance).load(theme.landBean?.pluginBg?.bg1_1).into(FrameBackgroundTargetC(layout))
                    }
                }
            }

            // The update badge goes only on the settings and local-apps tiles. It is decided when
            // the tile is built, so it changes only when the row is rebuilt.
            if (UpgradeService.instance.updateLiveDataAlias.value != null &&
                UpgradeService.instance.updateLiveDataAlias.value!!.isHasUpdate
            ) {
                if (info.pkg.sameString("local_app_sf_setting") ||
                    info.pkg.sameString("local_app_app_local")
                ) {
                    AppCompatTextView(layout.context).run {
                        setBackgroundResource(R.drawable.shape_notification_unread_bg)
                        this.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX, 12.scaleForView(this).toFloat(),
                        )
                        setTextColor(getViewColor(R.color.White01, this))
                        this.gravity = Gravity.CENTER
                        this.text = "1"

                        layout.addView(this, FrameLayout.LayoutParams(20.scaleForView(layout), 20.scaleForView(layout)).apply {
                            this.gravity = Gravity.END
                        })
                    }
                }
            }

            // The wallpaper tile shows a "1" badge until the theme center has been entered. Both
            // badges are added last so they draw above the skin layers.
            if (info.pkg.sameString("local_app_sf_wallpaper") &&
                !HomeThemeService.instance.isThemeCenterEntered()
            ) {
                AppCompatTextView(layout.context).run {
                    setBackgroundResource(R.drawable.shape_notification_unread_bg)
                    setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        12.pxForView(this).toFloat(),
                    )
                    setTextColor(getViewColor(R.color.White01, this))
                    this.gravity = Gravity.CENTER
                    this.text = "1"

                    layout.addView(this, FrameLayout.LayoutParams(20.pxForView(layout), 20.pxForView(layout)).apply {
                        this.gravity = Gravity.END
                    })
                }
            }
        }

        // Every tile gets the same size and right margin, no matter which row it goes into.
        parent.addView(
            layout,
            LinearLayout.LayoutParams(68.scaleForView(parent), 68.scaleForView(parent)).apply {
                rightMargin = 19.pxForView(parent)
            },
        )
    }

    /**
     * Null until initViews creates it. touchEventHandler reads it with a safe call.
     */
    private var gestureDetector: GestureDetector? = null

    /**
     * Opens the Theme1 edit page and then asks AppCustomService to refresh its UI. This is the
     * shared path for bus events, icon long presses and the add tile.
     */
    private fun openEditMode() {
        RequestUtils.debugEnabled = true
        Router.openOrPopBack(context, "drarotia://launcher/app/custom/edit/theme1")
        AppCustomService.getInstance().notifyRefreshUI()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_theme1
    }

    /**
     * Unregistering here stops the detector from getting MainActivity's touch events, so drags
     * cannot change brightness while another screen is in front.
     */
    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.let {
            it.unregisterTouchEventHandler(touchEventHandler)
        }
    }

    /**
     * Registers again on every resume, matching the removal in onPause.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.let {
            it.registerTouchEventHandler(touchEventHandler)
        }
    }

    /**
     * The cleanup hook from BaseFloatMapFragment cancels the global float ball through
     * FloatMoveService.
     */
    override fun onPauseCleanup() {
        FloatMoveService.instance.cancelGlobalFloatBall()
    }
}
