/*
 * Builds the first sub-page of the theme-2 home screen. It shows a horizontal row of tiles for the
 * user's custom apps, followed by an add tile. It also hosts a status bar child fragment, runs a
 * horizontal-drag gesture that writes a 0–100 value under light_progress, and places the
 * LanriViaWindow lyric window. The tile row is rebuilt whenever the custom-app list emits, and
 * each tile is skinned from the current Theme2Bean. Touches come from MainActivity through a
 * handler that is registered in onResume and removed in onPause, while refreshRunnable repositions
 * the window after a 1.5 s delay on mainHandler.
 */
package com.drarotia.launcher.main.home

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.toBitmap
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeTheme2FirstSubBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.statusbar.StatusBarTheme2Fragment
import com.drarotia.launcher.main.widgets.DarkModeImageView
import com.drarotia.launcher.main.widgets.DarkModeTextView
import com.drarotia.launcher.router.openOrPopBack
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.lanrivia.LanriViaWindow
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme2Bean
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcherv4.R
import app.main.FeatureFlags
import app.files.BudingSwitch
import app.common.RequestUtils
import app.touch.TouchEventHandler
import app.launch.openApp
import app.util.ui.adaptPxIncrease
import app.util.ui.dpToPx
import app.util.ui.getScreenHeight
import app.util.ui.getViewColor
import app.util.ui.hideInvisible
import app.util.ui.loadDrawable
import app.util.ui.loadImage
import app.util.ui.loadResourceId
import app.util.ui.scaleFloat
import app.util.ui.scaleForView
import app.util.ui.showView
import codec.Base64Decoder
import click.ClickGuard

/**
 * Setup and teardown come in pairs: BusUtils registration in initViews is undone in onDestroyView,
 * and the MainActivity touch handler added in onResume is removed in onPause. Anything added to
 * one side of a pair needs a matching step on the other.
 */
class HomeTheme2FirstSubFragment : BaseFragment() {
    companion object {
        const val defaultPosition = 0
    }

    /**
     * Assigned in initViews. refreshRunnable and onResume read it, so neither may run before
     * initViews has bound the root view.
     */
    lateinit var binding: LayoutFragmentHomeTheme2FirstSubBinding
    /**
     * A single instance is kept for the life of the fragment and placed into R.id.status_bar each
     * time initViews runs.
     */
    val statusBarFragment = StatusBarTheme2Fragment()
    /**
     * Stays null until initViews builds it, and stays null if building it throws. The safe call in
     * touchEventHandler then ignores every touch.
     */
    var gestureDetector: GestureDetector? = null

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_theme2_first_sub
    }

    /**
     * MainActivity feeds this while the fragment is resumed. The detector's boolean result is
     * thrown away, so onDown returning false does not stop onScroll from being called for the same
     * gesture.
     */
    private val touchEventHandler = object : TouchEventHandler {
        override fun handleTouchEvent(event: MotionEvent?) {
            if (event != null) {
                // An exception inside the detector is printed and that one event is dropped; later
                // events are still processed.
                try {
                    gestureDetector?.onTouchEvent(event)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun initViews() {
        binding = LayoutFragmentHomeTheme2FirstSubBinding.bind(rootView)

        // Subscribes the @BusUtils.Bus methods below (focus change and float-music state).
        // onDestroyView removes the subscription.
        BusUtils.register(this)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. Each
        // non-null emission rebuilds the whole row, and a null emission leaves the current tiles
        // in place.
        AppCustomService.getInstance().customAppsLiveData.observe(viewLifecycleOwner) { appList ->
            if (appList != null) {
                val sideLayout = binding.customApp
                // Clearing first stops repeated emissions from stacking duplicate tiles.
                sideLayout.removeAllViews()

                //过滤掉"本地应用部分"
                val appInfoList = appList.filter { item ->
                    !(item.pkgName == "local_app_app_local")
                }
                // Each custom entry uses the first installed app with the same package. An entry
                // with no match gets no tile. If allAppsData has no value, no app tiles are built,
                // but the add tile below is still appended.
                appInfoList.forEach {
                    LocalAppService.getInstance().allAppsData.value?.firstOrNull { app ->
                        app.pkg == it.pkgName
                    }?.let { localAppInfo ->
                        val itemLayout = FrameLayout(sideLayout.context)
                        // The theme is read while the tile is built. A later theme change only
                        // shows after the next emission of the custom-app list.
                        val currentThemeBean =
                            SkinService.instance.currentThemeBean
                        //应用容器层
                        val bgImageView = AppCompatImageView(itemLayout.context)
                        // Entries with a positive bgIconResId get per-package artwork. A theme
                        // file for that package replaces the bundled resource. If the theme is not
                        // a Theme2Bean, or the package is not one of the six listed, no background
                        // is loaded.
                        if (localAppInfo.bgIconResId > 0) {
                            if (currentThemeBean is Theme2Bean) {
                                val landBean = currentThemeBean.landBean
                                if (localAppInfo.pkg == "local_app_sf_setting") {
                                    // toString turns a null landBean or a null path into the text
                                    // "null". The isFile check then chooses between the file and
                                    // the bundled resource, just as it does for any other path.
                                    val bgFile = landBean?.systemSettingBg.toString()
                                    if (!FileUtils.isFile(bgFile)) {
                                        bgImageView.loadResourceId(localAppInfo.bgIconResId, 12)
                                    } else bgImageView.loadImage(bgFile, 12)
                                } else if (localAppInfo.pkg == "local_app_sf_wallpaper") {
                                    val bgFile = landBean?.themeStoreBg.toString()
                                    if (!FileUtils.isFile(bgFile)) {
                                        bgImageView.loadResourceId(localAppInfo.bgIconResId, 12)
                                    } else bgImageView.loadImage(bgFile, 12)
                                } else if (localAppInfo.pkg == "local_app_appstore") {
                                    val bgFile = landBean?.appStoreBg.toString()
                                    if (!FileUtils.isFile(bgFile)) {
                                        bgImageView.loadResourceId(localAppInfo.bgIconResId, 12)
                                    } else bgImageView.loadImage(bgFile, 12)
                                } else if (localAppInfo.pkg == "local_app_light_appstore") {
                                    val bgFile = landBean?.lightAppBg.toString()
                                    if (!FileUtils.isFile(bgFile)) {
                                        bgImageView.loadResourceId(localAppInfo.bgIconResId, 12)
                                    } else bgImageView.loadImage(bgFile, 12)
                                } else if (localAppInfo.pkg == "local_app_car_service") {
                                    val bgFile = landBean?.carServiceBg.toString()
                                    if (!FileUtils.isFile(bgFile)) {
                                        bgImageView.loadResourceId(localAppInfo.bgIconResId, 12)
                                    } else bgImageView.loadImage(bgFile, 12)
                                } else if (localAppInfo.pkg == "local_app_sf_back_home_launcher") {
                                    val bgFile = landBean?.backSystemHomeBg.toString()
                                    if (!FileUtils.isFile(bgFile)) {
                                        bgImageView.loadResourceId(localAppInfo.bgIconResId, 12)
                                    } else bgImageView.loadImage(bgFile, 12)
                                }
                            }
                        } else {
                            // Third-party apps: if the theme's thirdAppFg file exists, the
                            // background is left empty and that file is added later as the top
                            // overlay. Otherwise a rounded colour block is made from the app icon.
                            val bgFile = if (currentThemeBean is Theme2Bean) {
                                currentThemeBean.landBean?.thirdAppFg.toString()
                            } else ""
                            if (!FileUtils.isFile(bgFile)) {
                                // The icon is drawn into a 72×72 bitmap so the sample position is
                                // fixed. A null icon means no background at all.
                                val bitmap = localAppInfo.icon?.toBitmap(72, 72, Bitmap.Config.ARGB_8888)
                                if (bitmap != null) {
                                    // background colour is sampled from the left edge of the icon
                                    val pixel = bitmap.getPixel(6, bitmap.height / 2)
                                    var alpha = Color.alpha(pixel)
                                    var red = Color.red(pixel)
                                    var green = Color.green(pixel)
                                    var blue = Color.blue(pixel)
                                    // A fully transparent sample becomes opaque white, so an icon
                                    // with an empty margin at x = 6 gets a white block instead of
                                    // an invisible one. A partly transparent sample keeps its own
                                    // alpha.
                                    if (alpha == 0) {
                                        blue = 255
                                        alpha = 255
                                        red = 255
                                        green = 255
                                    }
                                    val gb = GradientDrawable().apply {
                                        setColor(Color.argb(alpha, red, green, blue))
                                        cornerRadius = 12.dpToPx(App.instance).toFloat()
                                    }
                                    bgImageView.loadDrawable(gb, 12)
                                }
                            }
                        }
                        bgImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        // The order of addView sets the stacking order: background first, then the
                        // icon and label, then the foreground image on top.
                        itemLayout.addView(
                            bgImageView, FrameLayout.LayoutParams(
                                162.scaleForView(itemLayout),
                                96.scaleForView(itemLayout)
                            ).apply {
                                topMargin = 8.scaleForView(itemLayout)
                            })

                        //应用区域
                        val appAreaLayout = LinearLayout(itemLayout.context)
                        appAreaLayout.orientation = LinearLayout.VERTICAL
                        appAreaLayout.gravity = Gravity.CENTER_HORIZONTAL
                        val iconView = AppCompatImageView(appAreaLayout.context)
                        // Before scaling, 162 − 2×54 and 96 − 2×21 both equal 54, which leaves a
                        // 54×54 area for the icon inside the 162×96 box.
                        iconView.setPadding(
                            54.scaleForView(iconView),
                            21.scaleForView(iconView),
                            54.scaleForView(iconView),
                            21.scaleForView(iconView)
                        )
                        // Only entries with bgIconResId equal to 0 get their own icon drawable.
                        // Built-in entries show their look through the background and foreground
                        // artwork.
                        if (localAppInfo.bgIconResId == 0) {
                            iconView.loadDrawable(localAppInfo.icon)
                        }
                        // The tap returns early while ClickGuard.isFastClick() reports true. An
                        // entry with a uri is opened as a route; any other entry is launched by
                        // package name.
                        iconView.setOnClickListener { view ->
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            if (localAppInfo.uri.isNotEmpty()) {
                                view.openOrPopBack(localAppInfo.uri)
                            } else {
                                // Usage is recorded only for package launches, and before the
                                // launch; entries opened by route are not recorded.
                                AppHistoryService.getInstance().saveUsage(localAppInfo.pkg)
                                val isSplit = true
                                if (isSplit) {
                                    openApp(localAppInfo.pkg)
                                } else {
                                    iconView.context.openOrPopBack(
                                        Uri.parse("drarotia://launcher/app").buildUpon()
                                            .appendQueryParameter("package_name", localAppInfo.pkg)
                                            .toString()
                                    )
                                }
                            }
                        }
                        // Long press opens the custom-app editor. Returning true even when the
                        // press is suppressed consumes the event, so no click fires after it.
                        iconView.setOnLongClickListener {
                            if (ClickGuard.isFastClick()) return@setOnLongClickListener true
                            openCustomApp()
                            true
                        }
                        appAreaLayout.addView(
                            iconView, LinearLayout.LayoutParams(
                                162.scaleForView(appAreaLayout),
                                96.scaleForView(appAreaLayout)
                            )
                        )
                        // The label is one line with an ellipsis, and has separate light and dark
                        // colours set from the colour resources.
                        val tv = DarkModeTextView(appAreaLayout.context, null)
                        tv.setTextSize(18f.scaleFloat())
                        tv.lightColor = R.color.Gray05.getViewColor(tv)
                        tv.darkColor = R.color.Dark01.getViewColor(tv)
                        tv.text = localAppInfo.name
                        tv.maxLines = 1
                        tv.ellipsize = TextUtils.TruncateAt.END
                        if (currentThemeBean is Theme2Bean) {
                            // If reading or applying the theme font throws, the error is swallowed
                            // and the default typeface stays.
                            runCatching { tv.typeface = currentThemeBean.landBean?.fontTypeface }
                        }
                        appAreaLayout.addView(tv, LinearLayout.LayoutParams(-2, -2).apply {
                            topMargin = 2.scaleForView(appAreaLayout)
                        })
                        itemLayout.addView(appAreaLayout, FrameLayout.LayoutParams(-2, -2).apply {
                            gravity = Gravity.CENTER_HORIZONTAL; topMargin = 8.scaleForView(itemLayout)
                        })

                        // This image view is added for every tile, even when no file is loaded
                        // into it.
                        val fgImageView = AppCompatImageView(itemLayout.context)
                        when (currentThemeBean) {
                            is Theme2Bean -> {
                                if (localAppInfo.bgIconResId > 0) {
                                    if (localAppInfo.pkg == "local_app_sf_setting") {
                                        val fgFile =
                                            currentThemeBean.landBean?.systemSettingFg.toString()
                                        if (FileUtils.isFile(fgFile)) fgImageView.loadImage(fgFile, 12)
                                    } else if (localAppInfo.pkg == "local_app_sf_wallpaper") {
                                        val fgFile =
                                            currentThemeBean.landBean?.themeStoreFg.toString()
                                        if (FileUtils.isFile(fgFile)) fgImageView.loadImage(fgFile, 12)
                                    } else if (localAppInfo.pkg == "local_app_appstore") {
                                        val fgFile =
                                            currentThemeBean.landBean?.appStoreFg.toString()
                                        if (FileUtils.isFile(fgFile)) fgImageView.loadImage(fgFile, 12)
                                    } else if (localAppInfo.pkg == "local_app_light_appstore") {
                                        val fgFile =
                                            currentThemeBean.landBean?.lightAppFg.toString()
                                        if (FileUtils.isFile(fgFile)) fgImageView.loadImage(fgFile, 12)
                                    } else if (localAppInfo.pkg == "local_app_car_service") {
                                        val fgFile =
                                            currentThemeBean.landBean?.carServiceFg.toString()
                                        if (FileUtils.isFile(fgFile)) fgImageView.loadImage(fgFile, 12)
                                    } else if (localAppInfo.pkg == "local_app_sf_back_home_launcher") {
                                        val fgFile =
                                            currentThemeBean.landBean?.backSystemHomeFg.toString()
                                        if (FileUtils.isFile(fgFile)) fgImageView.loadImage(fgFile, 12)
                                    }
                                } else {
                                    val fgFile =
                                        currentThemeBean.landBean?.thirdAppFg.toString()
                                    if (FileUtils.isFile(fgFile)) {
                                        fgImageView.loadImage(fgFile, 12)
                                    }
                                }
                            }
                        }
                        fgImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        itemLayout.addView(
                            fgImageView, FrameLayout.LayoutParams(
                                162.scaleForView(itemLayout),
                                96.scaleForView(itemLayout)
                            ).apply {
                                topMargin = 8.scaleForView(itemLayout)
                            })
                        // Each app tile gets a 22-unit gap on its right; the add tile uses 19.
                        sideLayout.addView(itemLayout, LinearLayout.LayoutParams(-2, -2).apply {
                            rightMargin = 22.scaleForView(sideLayout)
                        })
                    }
                }

                // The add tile is always appended last, after all app tiles, on every rebuild.
                val itemLayout = FrameLayout(sideLayout.context)
                val currentThemeBean =
                    SkinService.instance.currentThemeBean
                // The default add background is used only when the theme is a Theme2Bean without a
                // thirdAppFg file. With any other theme the add tile has no background.
                if (currentThemeBean is Theme2Bean) {
                    val bgFile = currentThemeBean.landBean?.thirdAppFg.toString()
                    if (!FileUtils.isFile(bgFile)) {
                        val iv = AppCompatImageView(itemLayout.context)
                        iv.loadResourceId(R.drawable.bg_theme2_custom_app_add, 12)
                        itemLayout.addView(
                            iv, FrameLayout.LayoutParams(
                                162.scaleForView(itemLayout),
                                96.scaleForView(itemLayout)
                            ).apply {
                                topMargin = 8.scaleForView(itemLayout)
                            })
                    }
                }

                //添加区域
                //应用区域
                val appAreaLayout = LinearLayout(itemLayout.context)
                appAreaLayout.orientation = LinearLayout.VERTICAL
                appAreaLayout.gravity = Gravity.CENTER_HORIZONTAL
                // Before scaling, 162 − 2×69 = 24 and 96 − 2×36 = 24, which leaves a 24×24 area
                // for the plus icon.
                val icon = DarkModeImageView(appAreaLayout.context, null)
                icon.setPadding(
                    69.scaleForView(icon),
                    36.scaleForView(icon),
                    69.scaleForView(icon),
                    36.scaleForView(icon)
                )
                icon.lightColor = R.color.Gray05_60.getViewColor(icon)
                icon.darkColor = R.color.Dark01_60.getViewColor(icon)
                icon.loadResourceId(R.drawable.icon_theme2_add)
                icon.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    openCustomApp()
                }
                appAreaLayout.addView(
                    icon, LinearLayout.LayoutParams(
                        162.scaleForView(appAreaLayout),
                        96.scaleForView(appAreaLayout)
                    )
                )
                val tv = DarkModeTextView(appAreaLayout.context, null)
                tv.setTextSize(18f.scaleFloat())
                tv.lightColor = R.color.Gray05.getViewColor(tv)
                tv.darkColor = R.color.Dark01.getViewColor(tv)
                // The label text is fixed and does not come from any app entry.
                tv.text = "添加应用"
                tv.maxLines = 1
                tv.ellipsize = TextUtils.TruncateAt.END
                if (currentThemeBean is Theme2Bean) {
                    runCatching { tv.typeface = currentThemeBean.landBean?.fontTypeface }
                }
                appAreaLayout.addView(tv, LinearLayout.LayoutParams(-2, -2).apply {
                    topMargin = 2.scaleForView(appAreaLayout)
                })
                itemLayout.addView(appAreaLayout, FrameLayout.LayoutParams(-2, -2).apply {
                    gravity = Gravity.CENTER_HORIZONTAL; topMargin = 8.scaleForView(itemLayout)
                })

                // When the thirdAppFg file exists, it goes on top of the add tile's content
                // because it is added after that content.
                when (currentThemeBean) {
                    is Theme2Bean -> {
                        val fgFile = currentThemeBean.landBean?.thirdAppFg.toString()
                        if (FileUtils.isFile(fgFile)) {
                            val iv = AppCompatImageView(itemLayout.context).apply {
                                loadImage(fgFile, 12)
                            }
                            itemLayout.addView(
                                iv, FrameLayout.LayoutParams(
                                    162.scaleForView(itemLayout),
                                    96.scaleForView(itemLayout)
                                ).apply {
                                    topMargin = 8.scaleForView(itemLayout)
                                })
                        }
                    }
                }

                sideLayout.addView(itemLayout, LinearLayout.LayoutParams(-2, -2).apply {
                    rightMargin = 19.scaleForView(sideLayout)
                })
            }
        }

        // replace keeps a single status bar fragment in the container, even when initViews runs
        // again. commitAllowingStateLoss lets the commit happen after state has been saved, where
        // commit would throw instead.
        childFragmentManager.beginTransaction().replace(R.id.status_bar, statusBarFragment)
            .commitAllowingStateLoss()

        try {
            // Built with the fragment's context; the listener keeps its own startProgress between
            // callbacks.
            gestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
                // Holds 100 until the first onDown reads the stored value.
                private var startProgress = 100

                override fun onDown(e: MotionEvent): Boolean {
                    // The stored value is read once at touch-down. Every scroll event in the same
                    // gesture then measures from this base, so repeated callbacks do not add up on
                    // top of each other.
                    startProgress = SPUtils.getInstance().getInt("light_progress", 100)
                    return false
                }

                override fun onScroll(
                    e1Nullable: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    // A scroll without a recorded down event is ignored.
                    val e1 = e1Nullable ?: return false
                    if (getContext() == null) {
                        return false
                    }
                    val screenHeight = getContext()!!.getScreenHeight()
                    // A drag that starts in the bottom band, whose height is 40dp plus
                    // 137.adaptPxIncrease, is ignored and returns false.
                    if (e1.getY() >= screenHeight - 40.dpToPx(getContext()!!) - 137.adaptPxIncrease(getContext()!!)) {
                        //底部dock区域
                        return false
                    }
                    // A drag that starts at x ≤ 344dp with y between 58dp and 238dp is also
                    // ignored.
                    if (e1.getX() <= 344.dpToPx(getContext()!!) && e1.getY() >= 58.dpToPx(getContext()!!) && e1.getY() <= 238.dpToPx(getContext()!!)) {
                        return false
                    }

                    // Each scroll event adds the total horizontal drag since touch-down, in units
                    // of 100dp, to the value stored at touch-down. From a stored 50, a 250dp drag
                    // to the right gives 52.5, and 52 is saved. Dragging left lowers it.
                    var progress =
                        (e2.getX() - e1.getX()) / 100.dpToPx(getContext()!!) + startProgress
                    // The value is clamped to 0–100. For example, starting at 90, a 2000dp drag
                    // right gives 90 + 20 = 110, which is stored as 100.
                    if (progress < 0) {
                        progress = 0f
                    } else if (progress > 100) {
                        progress = 100f
                    }
                    // The value is saved only while light_mode is 0. In every other mode nothing
                    // is stored, but restoreBackgroundAlpha still runs and the scroll is reported
                    // as handled.
                    if (SPUtils.getInstance()
                            .getInt("light_mode", 0) == 0
                    ) {//使用指定亮度模式
                        SPUtils.getInstance()
                            .put("light_progress", progress.toInt())
                    }
                    (getContext() as BaseActivity).restoreBackgroundAlpha()
                    return true
                }

                // Long press, show press, tap and fling do nothing here; only scrolls act.
                override fun onLongPress(e: MotionEvent) {

                }

                override fun onShowPress(e: MotionEvent) {

                }

                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return false
                }

                override fun onFling(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    velocityX: Float,
                    velocityY: Float
                ): Boolean {
                    return false
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()

        // Status bar visibility is checked again on every resume, so a change to
        // BudingSwitch.statusBarEnabled shows up on the next return to this page.
        if (BudingSwitch.statusBarEnabled) {
            binding.statusBar.showView()
        } else binding.statusBar.hideInvisible()

        (activity as MainActivity?)?.registerTouchEventHandler(touchEventHandler)

        // The runnable reads measured sizes and window positions, which exist only after layout,
        // so it runs 1.5 s after resume.
        rescheduleLocationUpdate()
    }

    override fun onPause() {
        super.onPause()
        (activity as MainActivity?)?.unregisterTouchEventHandler(touchEventHandler)
        // Hides the lyric window whenever the page is paused.
        LanriViaWindow.instance.hide()
        // Removes every pending callback and message on mainHandler, including refreshRunnable, so
        // no repositioning happens after pause.
        mainHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Bus subscriber for key_window_focus_change. The event carries no value, so the same branch
     * runs whether focus was gained or lost.
     */
    @BusUtils.Bus(tag = "key_window_focus_change")
    fun onWindowsFocusChange() {
        // With FeatureFlags.windowFocus set, a focus change only reschedules placement. Otherwise
        // the lyric window is hidden unless Base64Decoder.popupWindow is showing, and pending work
        // on mainHandler is cleared.
        if (FeatureFlags.windowFocus) {
            rescheduleLocationUpdate()
        } else {
            if (Base64Decoder.popupWindow?.isShowing != true) {
                LanriViaWindow.instance.hide()
            }
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    /**
     * Works out the lyric placeholder's position relative to the fragment root in window
     * coordinates. Example: root at (0, 48) and placeholder at (120, 300) give (120, 252).
     */
    val refreshRunnable = Runnable {
        val rootLocation = intArrayOf(0, 0)
        binding.root.getLocationInWindow(rootLocation)
        val location = intArrayOf(0, 0)
        binding.floatMusicLyric.getLocationInWindow(location)
        val parentX: Int = location[0] - rootLocation[0]
        var parentY: Int = location[1] - rootLocation[1]
        // The window receives that offset plus the placeholder's measured size, which is 0 if
        // layout has not run yet.
        LanriViaWindow.instance.restoreLocation(
            parentX,
            parentY,
            binding.floatMusicLyric.measuredWidth,
            binding.floatMusicLyric.measuredHeight
        )
        // After placement, the window is shown or hidden according to the stored flag.
        onUpdateFloatMusicShowState()
    }

    /**
     * Works as a debounce: calls at 0 ms and 1000 ms lead to a single run at 2500 ms, because each
     * call cancels the one still pending.
     */
    fun rescheduleLocationUpdate() {
        mainHandler.removeCallbacks(refreshRunnable)
        mainHandler.postDelayed(refreshRunnable, 1500)
    }

    private fun openCustomApp() {
        RequestUtils.debugEnabled = true
        // Opens the theme-2 custom-app editor route.
        context.openOrPopBack("drarotia://launcher/app/custom/edit/theme2")
        // The service is told to refresh once the route has been requested.
        AppCustomService.getInstance().notifyRefreshUI()
    }

    /**
     * Reached both from the bus tag and from refreshRunnable.
     */
    @BusUtils.Bus(tag = "KEY_UPDATE_FLOAT_MUSIC_SHOW_STATE")
    fun onUpdateFloatMusicShowState() {
        // The flag defaults to false, so the window stays hidden until something stores true.
        if (SPUtils.getInstance().getBoolean("KEY_FLOAT_MUSIC_SHOW_STATE", false)) {
            // runCatching swallows requireActivity's IllegalStateException when the fragment is
            // detached, as well as any failure from show.
            runCatching {
                LanriViaWindow.show(requireActivity(), "type_float_music")
            }
        } else {
            LanriViaWindow.instance.hide()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in initViews; after this, bus events no longer reach the
        // fragment.
        BusUtils.unregister(this)
    }

}
