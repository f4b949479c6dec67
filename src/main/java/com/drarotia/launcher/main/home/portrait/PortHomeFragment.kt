/*
 * Builds the portrait home page: rows of launcher tiles drawn from the local-app and custom-app
 * live data, a floating map, music and status area handed to the base class, and a horizontal
 * swipe that changes the stored brightness progress. initViews binds the layout, registers on the
 * bus, subscribes both LiveData sources and creates the GestureDetector. onResume and onPause
 * attach and detach pageTouchHandler on the hosting MainActivity, so the activity's touch events
 * reach the detector only while the page is resumed. Both observers build their tiles through the
 * addItem extension. The screen's width-to-height ratio (0.75 or more) picks which containers
 * receive the tiles.
 */
package com.drarotia.launcher.main.home.portrait

import android.net.Uri
import android.text.TextUtils
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.databinding.LayoutFragmentPortHomeBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.base.BaseFloatMapFragment
import com.drarotia.launcher.main.home.plugin.HomePinPluginMusic
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.floatball.FloatMoveService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcherv4.R
import click.ClickGuard
import strings.sameString
import app.launch.openApp
import app.common.RequestUtils
import app.touch.TouchEventHandler
import app.util.ui.adaptPxIncrease
import app.util.ui.dpToPx
import app.util.ui.getScreenHeight
import app.util.ui.getViewColor
import app.util.ui.hideGone
import app.util.ui.loadDrawable
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.scaleFloat
import app.util.ui.scaleForView
import app.util.ui.setTintColor
import app.util.ui.showView

/**
 * Portrait home page; tiles, long-presses and the trailing add tile all lead to the custom-app
 * editor through openAppCustomEdit.
 */
class PortHomeFragment : BaseFloatMapFragment() {

    /**
     * Assigned in initViews before either LiveData observer is registered, so the observer
     * callbacks can rely on it being set.
     */
    private lateinit var binding: LayoutFragmentPortHomeBinding

    override fun getLayoutId(): Int = R.layout.layout_fragment_port_home

    companion object {
        const val defaultIndex = 0
    }

    /**
     * Stays null until initViews creates it, or if creating it throws; pageTouchHandler then drops
     * every event.
     */
    private var gestureDetector: GestureDetector? = null

    /**
     * Held as one instance so onResume and onPause register and unregister the same object.
     */
    private val pageTouchHandler = object : TouchEventHandler {
        override fun handleTouchEvent(event: MotionEvent?) {
            event?.let {
                try {
                    // Any exception from the detector, including one thrown inside onScroll, is
                    // printed and swallowed here, so it never reaches the activity's event
                    // dispatch.
                    gestureDetector?.onTouchEvent(it)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun initViews() {
        binding = LayoutFragmentPortHomeBinding.bind(rootView2)

        // Registration lets BusUtils deliver the tagged event to onAppCustomEditModeStatusChange;
        // onDestroyView undoes it.
        BusUtils.register(this)

        // The three base-class view fields are set first so they are in place when
        // applyFloatMapShowState runs.
        mapPipView = binding.mapPluginFragment
        lanriViaView = binding.musicPluginFragment
        floatAmapView = binding.statusBar

        applyFloatMapShowState()

        // Both paths return true, so a long press on this layout is always consumed.
        binding.fistLayout.setOnLongClickListener {
            if (ClickGuard.isFastClick()) return@setOnLongClickListener true
            return@setOnLongClickListener true
        }

        // Both observers are tied to viewLifecycleOwner and stop with the view; addCustomApps
        // reads allAppsData's current value, so custom tiles can only resolve apps that have
        // already loaded.
        LocalAppService.getInstance().allAppsData.observe(viewLifecycleOwner) { onAllAppsData(it) }

        AppCustomService.getInstance().customAppsLiveData.observe(viewLifecycleOwner) { addCustomApps(it) }

        try {
            gestureDetector = GestureDetector(context, object :
                GestureDetector.OnGestureListener {
                override fun onShowPress(e: MotionEvent) {
                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return false
                }

                // Captured on each touch-down so that onScroll measures the whole drag from this
                // baseline instead of adding up the small per-event deltas.
                private var startProgress = 100

                override fun onDown(e: MotionEvent): Boolean {
                    // Starts from 100 when no progress has been stored yet.
                    startProgress = SPUtils.getInstance().getInt("light_progress", 100)
                    // The return value only changes what onTouchEvent returns, which
                    // pageTouchHandler ignores; scroll callbacks still arrive.
                    return false
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean = false

                override fun onLongPress(e: MotionEvent) {
                }

                // A horizontal swipe above the bottom area changes the stored brightness progress
                override fun onScroll(
                    e1Nullable: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // A scroll with no recorded start event is ignored.
                    val e1 = e1Nullable ?: return false
                    val ctx = context ?: return false

                    val barHeight = getScreenHeight(ctx)

                    // Drags that start inside the bottom 446 dp are ignored. For example, on a
                    // 2000 px screen at 2 px per dp the cutoff is 2000 − 892 = 1108, so a touch
                    // starting at y 1200 is skipped and one at y 500 goes on.
                    if (e1.y >= (barHeight - dpToPx(400 + 42, ctx))) return false

                    // Signed: dragging right raises progress and dragging left lowers it.
                    val rx = (e2.x - e1.x)
                    // One progress unit per 100 dp dragged. For example, at 2 px per dp a 300 px
                    // drag adds 1.5 to the value stored at touch-down: 50 becomes 51.5, then 51.
                    val pxPerProgress = dpToPx(100, ctx)
                    val progressTmp = rx / pxPerProgress
                    val progress = startProgress + progressTmp

                    // Clamps to the range 0 to 100 before truncating. A result of −0.4 takes the
                    // first branch and gives 0, 100.7 gives 100, and 63.9 truncates to 63.
                    val progressInt = if (progress < 0) {
                        0
                    } else if (progress > 100) {
                        100
                    } else {
                        progress.toInt()
                    }

                    // The value is written only while light_mode is 0; in any other mode the
                    // stored progress is left as it is.
                    if (SPUtils.getInstance().getInt("light_mode", 0) == 0) {
                        SPUtils.getInstance().put("light_progress", progressInt)
                    }

                    (ctx as BaseActivity).restoreBackgroundAlpha()

                    // Returning true marks the scroll as handled.
                    return true
                }

            })
        } catch (e: Exception) {
            // If construction fails, gestureDetector stays null and swipes have no effect.
            e.printStackTrace()
        }
    }

    override fun onPauseCleanup() {
        FloatMoveService.instance.cancelGlobalFloatBall()
    }

    /**
     * Only emptiness of the list is checked; the row is built from fixed special entries, the
     * music plugin and the store entry, not from the list contents, and a null or empty list
     * leaves the current row untouched.
     */
    private fun onAllAppsData(appDatas: List<LocalAppInfo>?) {
        if (appDatas.isNullOrEmpty()) return

        // Cleared first so each emission rebuilds the row instead of appending duplicates.
        binding.pinApp.removeAllViews()

        val specialPkgApps = arrayOf(
            "local_app_app_local",
            "local_app_sf_setting",
            "local_app_sf_wallpaper",
        )
        for (pkgApp in specialPkgApps) {
            // Each key must yield a non-null app info from buildSpecialAppInfo, or the !! throws.
            val appInfo = LocalAppService.getInstance().buildSpecialAppInfo(pkgApp)!!
            binding.pinApp.addItem(appInfo)
        }

        // The music plugin widget sits after the three special tiles, sized 242 by 68 through
        // adaptPxIncrease, with a 19 dp gap to its right.
        binding.pinApp.addView(
            HomePinPluginMusic(requireContext()), LinearLayout.LayoutParams(
                adaptPxIncrease(242, requireContext()),
                adaptPxIncrease(68, requireContext())
            ).apply {
                rightMargin = dpToPx(19, requireContext())
            }
        )

        val screenWidth = ScreenUtils.getAppScreenWidth()
        val screenHeight = ScreenUtils.getAppScreenHeight()
        val screenRatio = screenWidth.toFloat() / screenHeight
        // Example: a 1200×1600 screen gives 0.75, so the second line is hidden and the store tile
        // is added to pinApp after the music widget. A 1080×2340 screen gives about 0.46, so the
        // second line is shown, cleared and receives the store tile.
        val appStoreLine = if (screenRatio >= 0.75f) {
            binding.scrollViewLine2.hideGone()
            binding.pinApp
        } else {
            binding.scrollViewLine2.showView()
            binding.pinAppLine2.removeAllViews()
            binding.pinAppLine2
        }

        // Same non-null requirement as the special entries above.
        val pkgAppStore = LocalAppService.getInstance().buildSpecialAppInfo("local_app_light_appstore")!!
        appStoreLine.addItem(pkgAppStore)
    }

    /**
     * A null list changes nothing. Custom entries are matched by package name against the apps
     * already loaded, and entries with no match are skipped without a tile.
     */
    private fun addCustomApps(customApps: List<AppCustomBean>?) {
        customApps?.let { appDatas ->

            val width = ScreenUtils.getAppScreenWidth()
            val height = ScreenUtils.getAppScreenHeight()
            val screenRatio = width.toFloat() / height

            // These keys are already pinned by onAllAppsData, so they are dropped from the custom
            // row.
            val ignorePkgs = arrayOf(
                "local_app_app_local",
                "local_app_sf_setting",
                "local_app_sf_wallpaper",
                "local_app_light_appstore"
            )

            val customAppDatas = appDatas.filter { item ->
                ignorePkgs.none { pkg ->
                    item.pkgName.sameString(pkg)
                }
            }

            // Uses the same 0.75 threshold as onAllAppsData. Only the chosen container is cleared
            // and rebuilt; the other keeps whatever it last held.
            if (screenRatio >= 0.75f) {
                binding.customAppEx.removeAllViews()
                customAppDatas.forEach { appData ->
                    appData.let { appCustom ->
                        LocalAppService.getInstance().allAppsData.value?.firstOrNull { it.pkg == appCustom.pkgName }
                            ?.let { appInfo ->
                                binding.customAppEx.addItem(appInfo)
                            }
                    }
                }

                // A trailing 68-by-68 add tile with a 22-by-22 tinted plus icon is appended after
                // the app tiles and opens the editor when tapped.
                FrameLayout(binding.customAppEx.context).also { frameLayout ->
                    LinearLayout(frameLayout.context).also { linearLayout ->
                        linearLayout.orientation = LinearLayout.VERTICAL
                        linearLayout.gravity = Gravity.CENTER

                        AppCompatImageView(linearLayout.context).also { imageView ->
                            imageView.loadResourceId(R.drawable.icon_add, 0)
                            imageView.setTintColor(R.color.Gray05_50)
                            val params = LinearLayout.LayoutParams(
                                pxForView(22, linearLayout),
                                pxForView(22, linearLayout)
                            )
                            linearLayout.addView(imageView, params)
                        }

                        frameLayout.addView(linearLayout)
                    }
                    frameLayout.setOnClickListener {
                        // ClickGuard drops taps that come too quickly after a previous one.
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                        openAppCustomEdit()
                    }

                    frameLayout.setBackgroundResource(R.drawable.bg_theme1_custom_app)
                    val params =
                        LinearLayout.LayoutParams(pxForView(68, binding.customAppEx), pxForView(68, binding.customAppEx))
                    params.rightMargin = pxForView(19, binding.customAppEx)
                    binding.customAppEx.addView(frameLayout, params)
                }

            } else {
                // Mirrors the branch above, but fills customApp.
                binding.customApp.removeAllViews()
                customAppDatas.forEach { appData ->
                    appData.let { appCustom ->
                        LocalAppService.getInstance().allAppsData.value?.firstOrNull { it.pkg == appCustom.pkgName }
                            ?.let { appInfo ->
                                binding.customApp.addItem(appInfo)
                            }
                    }
                }

                // The add tile is built the same way as in the wide-screen branch.
                FrameLayout(binding.customApp.context).also { frameLayout ->
                    LinearLayout(frameLayout.context).also { linearLayout ->
                        linearLayout.orientation = LinearLayout.VERTICAL
                        linearLayout.gravity = Gravity.CENTER

                        AppCompatImageView(linearLayout.context).also { imageView ->
                            imageView.loadResourceId(R.drawable.icon_add, 0)
                            imageView.setTintColor(R.color.Gray05_50)
                            val params = LinearLayout.LayoutParams(
                                pxForView(22, linearLayout),
                                pxForView(22, linearLayout)
                            )
                            linearLayout.addView(imageView, params)
                        }

                        frameLayout.addView(linearLayout)
                    }
                    frameLayout.setOnClickListener {
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                        openAppCustomEdit()
                    }

                    frameLayout.setBackgroundResource(R.drawable.bg_theme1_custom_app)
                    val params =
                        LinearLayout.LayoutParams(pxForView(68, binding.customApp), pxForView(68, binding.customApp))
                    params.rightMargin = pxForView(19, binding.customApp)
                    binding.customApp.addView(frameLayout, params)
                }
            }
        }
    }

    /**
     * Builds one tile and appends it to the end of the receiver, so the order of calls sets the
     * tile order. The frame holds a column with a 40 icon and a one-line label, plus an optional
     * badge, and is added at 68 by 68 with a 19 right margin.
     */
    private fun LinearLayout.addItem(appInfo: LocalAppInfo) {
        FrameLayout(context).also { frameLayout ->
            frameLayout.setBackgroundResource(R.drawable.bg_theme1_custom_app)

            LinearLayout(frameLayout.context).also { linearLayout ->
                linearLayout.orientation = LinearLayout.VERTICAL
                linearLayout.gravity = Gravity.CENTER_HORIZONTAL
                AppCompatImageView(linearLayout.context).also { imageView ->
                    imageView.loadDrawable(appInfo.icon, 8)
                    val openByPackage = true
                    imageView.setOnClickListener {
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                        // An entry with a non-empty uri is routed through Router from the clicked
                        // view; otherwise the package's usage is recorded before the app is
                        // launched by package name.
                        if (appInfo.uri.isNotEmpty()) {
                            Router.openOrPopBackFromView(it, appInfo.uri)
                        } else {
                            AppHistoryService.getInstance().saveUsage(appInfo.pkg)
                            if (openByPackage) {
                                openApp(appInfo.pkg)
                            } else {
                                Router.openOrPopBack(
                                    imageView.context,
                                    Uri.parse("drarotia://launcher/app")
                                        .buildUpon()
                                        .appendQueryParameter("package_name", appInfo.pkg)
                                        .toString()
                                )
                            }
                        }
                    }
                    // Returns true even when the fast-click guard trips, so the long press is
                    // always consumed; otherwise it opens the editor.
                    imageView.setOnLongClickListener {
                        if (ClickGuard.isFastClick()) return@setOnLongClickListener true
                        openAppCustomEdit()
                        return@setOnLongClickListener true
                    }
                    linearLayout.addView(
                        imageView, LinearLayout.LayoutParams(
                            scaleForView(40, linearLayout),
                            scaleForView(40, linearLayout)
                        )
                    )
                }

                AppCompatTextView(linearLayout.context).also { textView ->
                    textView.setTextSize(scaleFloat(10.0f))
                    textView.setTextColor(textView.resources.getColor(R.color.Gray05))
                    textView.text = appInfo.name
                    // Long names stay on one line and are cut with an ellipsis at the end.
                    textView.maxLines = 1
                    textView.ellipsize = TextUtils.TruncateAt.END
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.topMargin = pxForView(2, linearLayout)
                    linearLayout.addView(textView, params)
                }

                val flParam = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // The icon-and-label column is centred horizontally and pushed 8 down from the
                // tile's top.
                flParam.gravity = Gravity.CENTER_HORIZONTAL
                flParam.topMargin = pxForView(8, frameLayout)
                frameLayout.addView(linearLayout, flParam)
            }

            // The update flag is read once, while the tile is built, so the badge only appears or
            // disappears when the row is rebuilt.
            if (UpgradeService.instance.updateLiveData.value?.isHasUpdate == true
                && (appInfo.pkg.sameString("local_app_sf_setting") || appInfo.pkg.sameString("local_app_app_local"))
            ) {
                // The badge is a 20-by-20 circle showing "1", pinned to the tile's end edge on top
                // of the icon column.
                AppCompatTextView(frameLayout.context).also { textView ->
                    textView.setBackgroundResource(R.drawable.shape_notification_unread_bg)
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        pxForView(12, textView).toFloat()
                    )
                    textView.setTextColor(getViewColor(R.color.White01, textView))
                    textView.gravity = Gravity.CENTER
                    textView.text = "1"
                    val params = FrameLayout.LayoutParams(
                        pxForView(20, frameLayout),
                        pxForView(20, frameLayout)
                    )
                    params.gravity = Gravity.END
                    frameLayout.addView(textView, params)
                }
            }

            // The wallpaper entry shows the same badge until the theme center has been entered; it
            // is also checked only at build time.
            if (appInfo.pkg.sameString("local_app_sf_wallpaper") && !HomeThemeService.instance.isThemeCenterEntered()) {
                AppCompatTextView(frameLayout.context).also { textView ->
                    textView.setBackgroundResource(R.drawable.shape_notification_unread_bg)
                    textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        pxForView(12, textView).toFloat()
                    )
                    textView.setTextColor(getViewColor(R.color.White01, textView))
                    textView.gravity = Gravity.CENTER
                    textView.text = "1"
                    val params = FrameLayout.LayoutParams(
                        pxForView(20, frameLayout),
                        pxForView(20, frameLayout)
                    )
                    params.gravity = Gravity.END
                    frameLayout.addView(textView, params)
                }
            }

            // The tile's width, height and right margin are taken from the receiver row, so all
            // tiles in one row share the same size and spacing.
            val params = LinearLayout.LayoutParams(
                scaleForView(68, this),
                scaleForView(68, this)
            )
            params.rightMargin = pxForView(19, this)
            addView(frameLayout, params)
        }
    }


    /**
     * Reached from the add tiles, from tile long-presses and from the bus event. It opens the edit
     * route and then asks AppCustomService to refresh its UI.
     */
    private fun openAppCustomEdit() {
        RequestUtils.debugEnabled = true
        Router.openOrPopBack(context, "drarotia://launcher/app/custom/edit/theme1")
        AppCustomService.getInstance().notifyRefreshUI()
    }

    /**
     * Delivered by BusUtils only while the fragment is registered, from initViews until
     * onDestroyView.
     */
    @BusUtils.Bus(tag = "key_edit_mode_state_change")
    fun onAppCustomEditModeStatusChange() {
        openAppCustomEdit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Matches the register call in initViews, so the bus stops calling this fragment once its
        // view is gone.
        BusUtils.unregister(this)
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.unregisterTouchEventHandler(pageTouchHandler)
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)?.registerTouchEventHandler(pageTouchHandler)
    }

}
