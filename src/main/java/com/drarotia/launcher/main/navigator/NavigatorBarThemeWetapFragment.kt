/*
 * Builds a navigator bar fragment. On view creation it binds the layout, registers with BusUtils
 * and wires buttons for home, map, a music plugin toggle, the app list, the lock screen, the air
 * conditioner and a volume popup. A LiveData observer of custom apps rebuilds the row of shortcut
 * icons on each emission. It matches every entry against the local app list and overlays red "1"
 * badges for pending updates or an unvisited theme center. Long presses on shortcuts or the middle
 * area open the theme editor. The navigation icon follows the floating map mode, refreshed both by
 * LiveData and by a bus event.
 */
package com.drarotia.launcher.main.navigator

import android.net.Uri
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarThemeWetapBinding
import com.drarotia.launcher.main.navigator.widgets.NavigatorMusicVolumeView
import com.drarotia.launcher.main.navigator.widgets.NavigatorSystemVolumeView
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcherv4.R
import app.common.RequestUtils
import click.ClickGuard
import app.launch.openApp
import observers.ObserverUtils
import app.util.ui.adaptLayoutParams
import app.util.ui.dpToPx
import app.util.ui.getViewColor
import app.util.ui.hideGone
import app.util.ui.loadDrawable
import app.util.ui.pxForView
import app.util.ui.scaleForView
import app.util.ui.showView
import app.util.TimeUtils2

/**
 * Bus registration made in initViews is undone in onDestroyView, so the tagged handlers below only
 * fire while a view exists.
 */
class NavigatorBarThemeWetapFragment : BaseFragment() {

    /**
     * Assigned at the start of initViews; updateMapPipIcon and every listener read it, so none of
     * them may run before initViews.
     */
    private lateinit var binding: LayoutFragmentNavigatorBarThemeWetapBinding

    override fun initViews() {
        binding = LayoutFragmentNavigatorBarThemeWetapBinding.bind(rootView)

        // Registering enables the @BusUtils.Bus methods of this class; it must stay paired with
        // the unregister in onDestroyView or events would reach a fragment without a view.
        BusUtils.register(this)
        // The air conditioner row is checked once, at view creation; hideGone removes it from
        // layout rather than leaving blank space.
        if (PluginService.airPackageDetected) {
            showView(binding.airConditionRl)
        } else {
            hideGone(binding.airConditionRl)
        }
        initNavigatorBarTheme1()

        AppCustomService.getInstance().customAppsLiveData.observe(viewLifecycleOwner,
            Observer {
                // A null list leaves the current icons untouched; only a non-null list triggers a
                // rebuild.
                if (it != null) {
                    // The observer fires on every change, so the row is cleared first; without
                    // this each emission would append a second set of icons.
                    binding.customApp.removeAllViews()

                    for (appCustomBean in it.filterNot { bean -> ObserverUtils.sameString(bean.pkgName, "local_app_app_local") }) {

                        // Entries with no matching package in the local app list, or a null list
                        // value, add nothing; when several match, firstOrNull takes the first.
                        LocalAppService.getInstance().allAppsData.value?.firstOrNull { info ->
                            info.pkg == appCustomBean.pkgName
                        }?.let { info ->

                            // 重组 并展示
                            val container = FrameLayout(binding.customApp.context)

                            // The FrameLayout wraps this vertical column so a badge can later be
                            // stacked over the icon's corner.
                            val contentLayout = LinearLayout(container.context).apply {
                                orientation = LinearLayout.VERTICAL
                                gravity = Gravity.CENTER_HORIZONTAL
                            }

                            val imageView = AppCompatImageView(contentLayout.context)

                            imageView.loadDrawable(info.icon, 8)

                            imageView.setOnClickListener {
                                // Rapid repeat taps are dropped before any navigation or usage
                                // recording happens.
                                if (ClickGuard.isFastClick()) {
                                    return@setOnClickListener
                                }
                                // An app entry with a uri is opened through the router; otherwise
                                // its usage is saved and the package is launched.
                                if (info.uri.isNotEmpty()) {
                                    Router.openOrPopBackFromView(it, info.uri)
                                } else {
                                    AppHistoryService.getInstance().saveUsage(info.pkg)
                                    val showDetail = true
                                    if (showDetail) {
                                        // 直接启动应用
                                        openApp(info.pkg)
                                    } else {
                                        Router.openOrPopBack(
                                            imageView.context,
                                            Uri.parse("drarotia://launcher/app").buildUpon()
                                                .appendQueryParameter("package_name", info.pkg)
                                                .toString()
                                        )
                                    }
                                }
                            }

                            // Returning true consumes the long press even when throttled, so no
                            // ordinary click follows it.
                            imageView.setOnLongClickListener {
                                if (ClickGuard.isFastClick()) {
                                    return@setOnLongClickListener true
                                }
                                openThemeEditor()
                                true
                            }

                            // The icon is 34 scaled units square inside a 48-unit container,
                            // leaving room for the top margin and the badge.
                            contentLayout.addView(
                                imageView,
                                LinearLayout.LayoutParams(
                                    scaleForView(34, contentLayout),
                                    scaleForView(34, contentLayout)
                                )
                            )

                            val lp = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.WRAP_CONTENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            lp.gravity = Gravity.CENTER_HORIZONTAL
                            // Pushes the icon down 7 units so the badge placed at the top edge
                            // overlaps it only at the corner.
                            lp.topMargin = pxForView(7, container)

                            container.addView(
                                contentLayout,
                                lp
                            )

                            val updateEntityLd =
                                UpgradeService.instance.updateLiveDataAlias
                            // The update state is read once per rebuild; a later update change
                            // shows no badge until the custom app list emits again.
                            val updateEntity = updateEntityLd.value

                            // Comparing with true treats both a null entity and a false flag as no
                            // update.
                            if (updateEntity?.isHasUpdate == true) {
                                if (ObserverUtils.sameString(info.pkg, "local_app_sf_setting")
                                    || ObserverUtils.sameString(info.pkg, "local_app_app_local")
                                ) {
                                    // 显示小红点
                                    val textView = AppCompatTextView(container.context)
                                    textView.setBackgroundResource(R.drawable.shape_notification_unread_bg)
                                    // Text size is given in raw pixels, so the scaled value is
                                    // used as-is without further density conversion.
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleForView(10, textView).toFloat())
                                    textView.setTextColor(getViewColor(R.color.White01, textView))
                                    textView.gravity = Gravity.CENTER
                                    textView.text = "1"

                                    val textLp = FrameLayout.LayoutParams(
                                        scaleForView(14, container),
                                        scaleForView(14, container)
                                    )
                                    // With no vertical gravity FrameLayout places the child at the
                                    // top, so END puts the 14-unit badge in the top end corner.
                                    textLp.gravity = Gravity.END
                                    container.addView(textView, textLp)
                                }
                            }

                            if (ObserverUtils.sameString(info.pkg, "local_app_sf_wallpaper")) {
                                val themeCenterEntered =
                                    HomeThemeService.instance.isThemeCenterEntered()

                                // The wallpaper shortcut keeps its badge until the theme center
                                // has been entered; this is also checked only when the row is
                                // rebuilt.
                                if (!themeCenterEntered) {
                                    val textView = AppCompatTextView(container.context)
                                    textView.setBackgroundResource(R.drawable.shape_notification_unread_bg)
                                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, pxForView(10, textView).toFloat())
                                    textView.setTextColor(getViewColor(R.color.White01, textView))
                                    textView.gravity = Gravity.CENTER
                                    textView.text = "1"

                                    val textLp = FrameLayout.LayoutParams(
                                        pxForView(14, container),
                                        pxForView(14, container)
                                    )
                                    textLp.gravity = Gravity.END
                                    container.addView(textView, textLp)
                                }
                            }

                            // add view to customApp
                            val layoutParams =
                                LinearLayout.LayoutParams(
                                    scaleForView(48, binding.customApp),
                                    scaleForView(48, binding.customApp)
                                )
                            // The 18-unit right margin spaces consecutive shortcut containers; the
                            // last one keeps its margin too.
                            layoutParams.rightMargin = pxForView(18, binding.customApp)
                            binding.customApp.addView(
                                container,
                                layoutParams
                            )
                        }
                    }

                }
            })

        // 长按空位调出编辑
        binding.middleLayout.setOnLongClickListener {
            // Throttled long presses still return true so the event does not fall through to other
            // handlers.
            if (ClickGuard.isFastClick()) {
                return@setOnLongClickListener true
            }
            openThemeEditor()
            true
        }

        // click event
        binding.home.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // PopToHome is passed to the router as the navigation target.
            Router.findNavController(it, PopToHome)
        }

        binding.navigation.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The map app is launched with the clicked view's context.
            AMapCarController.openMapApp(it.context)
        }

        binding.music.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            val localSp = SPUtils.getInstance()
            // With a missing key the default "plugin_dismiss" applies, so the first press stores
            // "plugin_music". "plugin_news" also becomes "plugin_music", "plugin_music" becomes
            // "plugin_dismiss", and any other value is written back unchanged.
            val currentPluginShowType = when (val showType = localSp.getString("key_select_plugin_SHOW", "plugin_dismiss")) { // 默认隐藏
                "plugin_dismiss" -> "plugin_music"
                "plugin_news" -> "plugin_music"
                "plugin_music" -> "plugin_dismiss"
                else -> showType
            }
            // The value is stored before the bus post so listeners that read preferences see the
            // new state.
            localSp.put("key_select_plugin_SHOW", currentPluginShowType)
            BusUtils.post("key_update_plugin_show_state")
        }

        binding.localApp.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            Router.navigate(R.id.appFragment, null, it)
        }

        binding.lockscreen.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // This fragment does nothing itself; whichever registered object handles this tag
            // performs the lock.
            BusUtils.post("key_ai_open_lock_screen")
        }

        binding.airCondition.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            // The launch receives the root view's context.
            TimeUtils2.launchAirConditioner(binding.root.context)
        }

        binding.volume.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener

            // A new popup layout and new volume views are created on every click; nothing is
            // reused between opens.
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                setBackgroundResource(R.drawable.bg_theme1_volume)
            }
            // Two 68 dp columns sum to 136 dp, which matches the popup width passed below.
            layout.addView(
                NavigatorSystemVolumeView(layout.context, null),
                LinearLayout.LayoutParams(
                    dpToPx(68, App.instance),
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            layout.addView(
                NavigatorMusicVolumeView(layout.context, null),
                LinearLayout.LayoutParams(
                    dpToPx(68, App.instance),
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            // The popup is 136 dp wide and 248 dp tall, offset 44 dp left and 12 dp up from the
            // volume button.
            val popupWindow = CommonPopupWindow(layout, dpToPx(136, App.instance), dpToPx(248, App.instance)).apply {
                // Any exception thrown while showing is discarded, so a failed show leaves no
                // popup instead of crashing the click.
                runCatching {
                    showAsDropDown(it, dpToPx(-44, App.instance), dpToPx(-12, App.instance))
                }
            }
        }

        // When the switch is off, the listed views keep their inflated layout parameters; the
        // custom app row is sized separately through scaleForView.
        if (UISwitch.switchDpiScale) {
            binding.apply {
                root.adaptLayoutParams()
                home.adaptLayoutParams()
                navigation.adaptLayoutParams()
                music.adaptLayoutParams()
                middleLayout.adaptLayoutParams()
                lockscreen.adaptLayoutParams()
                localApp.adaptLayoutParams()
                airCondition.adaptLayoutParams()
                volume.adaptLayoutParams()
            }
        }

        // The emitted value is ignored; updateMapPipIcon reads mapMode from the controller itself.
        FloatAmapController.instance.mapModeLiveData.observe(viewLifecycleOwner,
            Observer {
                updateMapPipIcon()
            }
        )
    }

    /**
     * Bus path for the same refresh as the LiveData observer, for callers that post this tag.
     */
    @BusUtils.Bus(tag = "key_refresh_pip_map_ui")
    fun onRefreshPipMapUI() {
        updateMapPipIcon()
    }

    fun updateMapPipIcon() {
        // Any mode other than 2, including unset or unknown values, falls back to the plain
        // navigation icon.
        val mode = FloatAmapController.instance.mapMode
        // mode 2 shows the picture-in-picture map icon
        val resId = if (mode == 2) {
            R.drawable.icon_theme3_map_pip
        } else {
            R.drawable.icon_theme3_navigation
        }
        binding.navigation.setImageResource(resId)
    }

    override fun getLayoutId() = R.layout.layout_fragment_navigator_bar_theme_wetap

    /**
     * Tagged for navigator_bar_update, and also called directly once from initViews.
     */
    @BusUtils.Bus(tag = "navigator_bar_update")
    fun initNavigatorBarTheme1() {
    }

    /**
     * Sets the global debug flag of RequestUtils before routing to the editor. The refresh
     * notification is then sent, which also re-emits to observers such as the shortcut row.
     */
    fun openThemeEditor() {
        RequestUtils.debugEnabled = true
        Router.openOrPopBack(context, "drarotia://launcher/app/custom/edit/theme1")
        AppCustomService.getInstance().notifyRefreshUI()
    }

    /**
     * Each posting of this tag opens the editor again, whatever the new edit state is.
     */
    @BusUtils.Bus(tag = "key_edit_mode_state_change")
    fun onAppCustomEditModeStatusChange() {
        openThemeEditor()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistered after super so no bus handler reaches binding once the view is destroyed.
        BusUtils.unregister(this)
    }

    companion object {
        const val placeholderIndex = 0
    }
}
