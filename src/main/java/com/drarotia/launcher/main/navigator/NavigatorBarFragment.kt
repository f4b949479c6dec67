/*
 * Builds and wires a launcher navigation bar: fixed buttons for home, a theme store and an app
 * store, plus a row of chosen app shortcuts that is rebuilt from AppCustomService's live data.
 * initViews binds the layout, registers the fragment on BusUtils and a destination listener on the
 * nav controller, and observes three live data sources that drive the update badge, the wallpaper
 * badge and the shortcut row. Long presses on the bar and its parts lead to enterEditMode, which
 * sets RequestUtils.debugEnabled to true. While that flag is true, shortcut taps delete the entry
 * instead of launching it, and taps on the fixed buttons are ignored. onDestroyView undoes the bus
 * and listener registrations made in initViews.
 */
package com.drarotia.launcher.main.navigator

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentNavigatorBarBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcherv4.R
import app.common.RequestUtils
import app.launch.openApp
import click.ClickGuard
import app.navigator.NavigatorIconListener
import app.navigator.NavigatorListRunnable
import strings.sameString
import app.util.ui.adaptLayoutParams
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.loadDrawable
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.scaleForView
import app.util.ui.showView

class NavigatorBarFragment : BaseFragment() {

    companion object {
        const val defaultIndex = 0

        /**
         * Rebuilds the customApp row from scratch. It drops three fixed package names, makes one
         * 88 by 68 tile for each remaining entry found in LocalAppService's app list, then appends
         * an add tile last. For example, a list of A, local_app_appstore and B, with A and B both
         * installed, yields three children: A, B and the add tile.
         */
        @JvmStatic
        fun uiRefresh(fragment: NavigatorBarFragment, list: List<AppCustomBean>?) {
            val linearLayout = fragment.binding.customApp
            // A null list returns here before removeAllViews, so the row keeps its previous
            // children. An empty list still clears the row and leaves only the add tile.
            val filterBeans = list?.filter { bean ->
                !bean.pkgName.sameString("local_app_app_local") &&
                    !bean.pkgName.sameString("local_app_sf_wallpaper") &&
                    !bean.pkgName.sameString("local_app_appstore")
            } ?: return
            linearLayout.removeAllViews()
            filterBeans.forEach { v ->
                val frameLayout: FrameLayout
                val layoutParam: LinearLayout.LayoutParams
                // The flag is read for each entry at rebuild time, so a change of mode only
                // changes how tiles behave after the next uiRefresh call.
                if (RequestUtils.debugEnabled) {
                    // An entry whose package is missing from the current app list gets no tile and
                    // is skipped. Every entry is skipped when the list has no value yet.
                    val data = LocalAppService.getInstance().allAppsData.value ?: return@forEach
                    val itemData = data.firstOrNull { appInfo -> appInfo.pkg == v.pkgName } ?: return@forEach
                    frameLayout = FrameLayout(linearLayout.context)
                    AppCompatImageView(frameLayout.context).also { iv ->
                        iv.loadDrawable(itemData.icon, 8)
                        // In this branch a tap on the icon removes the entry through
                        // AppCustomService instead of launching the app, the same action as the
                        // small delete badge added below.
                        iv.setOnClickListener {
                            if (ClickGuard.isBlockedByFastClick()) {
                                return@setOnClickListener
                            }
                            AppCustomService.getInstance().deleteCustomApp(v)
                        }
                        iv.setOnLongClickListener {
                            if (ClickGuard.isBlockedByFastClick()) {
                                return@setOnLongClickListener true
                            }
                            fragment.enterEditMode()
                            return@setOnLongClickListener true
                        }
                        val layoutParams = FrameLayout.LayoutParams(
                            52.scaleForView(frameLayout),
                            52.scaleForView(frameLayout)
                        ).also { fl ->
                            fl.leftMargin = 36.pxForView(frameLayout)
                            fl.gravity = Gravity.CENTER_VERTICAL
                        }
                        frameLayout.addView(iv, layoutParams)
                    }
                    // The second child is a delete badge at the frame's end, drawn over the icon
                    // because FrameLayout stacks later children on top.
                    AppCompatImageView(frameLayout.context).also { iv ->
                        iv.setImageResource(R.drawable.icon_app_local_delete)
                        iv.setOnClickListener {
                            if (ClickGuard.isBlockedByFastClick()) {
                                return@setOnClickListener
                            }
                            AppCustomService.getInstance().deleteCustomApp(v)
                        }
                        val layoutParams = FrameLayout.LayoutParams(
                            16.scaleForView(frameLayout),
                            16.scaleForView(frameLayout)
                        ).also { fl ->
                            fl.gravity = Gravity.END
                            fl.leftMargin = 30.pxForView(frameLayout)
                        }
                        frameLayout.addView(iv, layoutParams)
                    }
                    layoutParam = LinearLayout.LayoutParams(
                        88.scaleForView(linearLayout),
                        68.scaleForView(linearLayout)
                    )
                } else {
                    val data = LocalAppService.getInstance().allAppsData.value ?: return@forEach
                    val itemData = data.firstOrNull { appInfo -> appInfo.pkg == v.pkgName } ?: return@forEach
                    frameLayout = FrameLayout(linearLayout.context)
                    AppCompatImageView(frameLayout.context).also { iv ->
                        iv.loadDrawable(itemData.icon, 8)
                        iv.setOnClickListener { view ->
                            if (ClickGuard.isBlockedByFastClick()) {
                                return@setOnClickListener
                            }
                            // An entry with a non-empty uri navigates inside the launcher through
                            // Router. Otherwise its usage is recorded in AppHistoryService before
                            // the package is launched.
                            if (itemData.uri.isNotEmpty()) {
                                Router.openOrPopBackFromView(view, itemData.uri)
                            } else {
                                AppHistoryService.getInstance().saveUsage(itemData.pkg)
                                openApp(itemData.pkg)
                            }
                        }
                        iv.setOnLongClickListener {
                            if (ClickGuard.isBlockedByFastClick()) {
                                return@setOnLongClickListener true
                            }
                            fragment.enterEditMode()
                            return@setOnLongClickListener true
                        }
                        val layoutParams = FrameLayout.LayoutParams(
                            52.scaleForView(frameLayout),
                            52.scaleForView(frameLayout)
                        ).also { fl ->
                            fl.leftMargin = 36.pxForView(frameLayout)
                            fl.gravity = Gravity.CENTER_VERTICAL
                        }
                        frameLayout.addView(iv, layoutParams)
                    }
                    layoutParam = LinearLayout.LayoutParams(
                        88.scaleForView(linearLayout),
                        68.scaleForView(linearLayout)
                    )
                }
                // Both branches assign frameLayout and layoutParam, which Kotlin requires here
                // because the two vals are declared without initializers.
                layoutParam.gravity = Gravity.CENTER_VERTICAL
                linearLayout.addView(frameLayout, layoutParam)
            }
            // 添加图标
            run {
                // The add tile is appended after the loop, so it is the last child of the row
                // whenever uiRefresh gets past the null check. Both its tap and its long press
                // lead to enterEditMode.
                val frameLayout = FrameLayout(linearLayout.context)
                AppCompatImageView(frameLayout.context).also { iv ->
                    iv.loadResourceId(R.drawable.shape_icon_add, 0)
                    iv.setOnClickListener {
                        if (ClickGuard.isBlockedByFastClick()) {
                            return@setOnClickListener
                        }
                        fragment.enterEditMode()
                    }
                    iv.setOnLongClickListener {
                        if (ClickGuard.isBlockedByFastClick()) {
                            return@setOnLongClickListener true
                        }
                        fragment.enterEditMode()
                        return@setOnLongClickListener true
                    }
                    val layoutParams = FrameLayout.LayoutParams(
                        52.scaleForView(frameLayout),
                        52.scaleForView(frameLayout)
                    ).also { fl ->
                        fl.leftMargin = 36.pxForView(frameLayout)
                        fl.gravity = Gravity.CENTER_VERTICAL
                    }
                    frameLayout.addView(iv, layoutParams)
                }
                val layoutParam = LinearLayout.LayoutParams(
                    88.scaleForView(linearLayout),
                    68.scaleForView(linearLayout)
                )
                layoutParam.gravity = Gravity.CENTER_VERTICAL
                linearLayout.addView(frameLayout, layoutParam)
            }
        }
    }

    /**
     * Assigned in initViews. uiRefresh, the observers and onDestroyView all read it, so none of
     * them may run before initViews.
     */
    lateinit var binding: LayoutFragmentNavigatorBarBinding
    /**
     * Held as one instance so that the same object added in initViews can be removed in
     * onDestroyView.
     */
    val destinationListener = NavigatorIconListener(this)

    override fun getLayoutId(): Int = R.layout.layout_fragment_navigator_bar

    override fun initViews() {
        LayoutFragmentNavigatorBarBinding.bind(rootView2).also { binding = it }
        // Registering lets the @BusUtils.Bus method receive posts. It is paired with unregister in
        // onDestroyView.
        BusUtils.register(this)
        Router.findNavControllerFromView(binding.root) {
            it.addOnDestinationChangedListener(destinationListener)
        }
        binding.home.setOnClickListener {
            if (ClickGuard.isBlockedByFastClick()) {
                return@setOnClickListener
            }
            // While the flag is true, taps on home, sfWallpaper and appStore do nothing, and only
            // the long presses stay active.
            if (!RequestUtils.debugEnabled) {
                Router.findNavControllerFromView(it) { nav ->
                    if (nav.currentDestination?.id == R.id.homeFragment) {
                        LogUtils.d("openLockScreen___LOCK--_")
                        BusUtils.post("key_ai_open_lock_screen")
                    } else {
                        nav.popBackStack(R.id.homeFragment, false)
                    }
                }
            }
        }
        binding.persistentApp.setOnLongClickListener {
            if (ClickGuard.isBlockedByFastClick()) {
                return@setOnLongClickListener true
            }
            enterEditMode()
            return@setOnLongClickListener true
        }
        binding.sfWallpaper.setOnClickListener {
            if (ClickGuard.isBlockedByFastClick()) {
                return@setOnClickListener
            }
            if (!RequestUtils.debugEnabled) {
                Router.openOrPopBackFromView(it, "drarotia://launcher/theme/store")
            }
        }
        binding.sfWallpaper.setOnLongClickListener {
            if (ClickGuard.isBlockedByFastClick()) {
                return@setOnLongClickListener true
            }
            enterEditMode()
            return@setOnLongClickListener true
        }
        binding.appStore.setOnClickListener {
            if (ClickGuard.isBlockedByFastClick()) {
                return@setOnClickListener
            }
            if (!RequestUtils.debugEnabled) {
                Router.openOrPopBackFromView(it, "drarotia://launcher/appstore")
            }
        }
        binding.appStore.setOnLongClickListener {
            if (ClickGuard.isBlockedByFastClick()) {
                return@setOnLongClickListener true
            }
            enterEditMode()
            return@setOnLongClickListener true
        }
        binding.root.setOnLongClickListener {
            if (ClickGuard.isBlockedByFastClick()) {
                return@setOnLongClickListener true
            }
            enterEditMode()
            return@setOnLongClickListener true
        }
        // The badge state is read from the live data's current value, not from the lambda
        // argument. A missing value counts as no update and hides the badge with gone.
        UpgradeService.instance.updateLiveData.observe(viewLifecycleOwner) {
            val showRedDot = UpgradeService.instance.updateLiveData.value?.isHasUpdate == true
            if (showRedDot) {
                binding.unread.showView()
                binding.unread.text = "1"
            } else {
                binding.unread.hideGone()
            }
        }
        AppCustomService.getInstance().customAppsLiveData.observe(viewLifecycleOwner) {
            val linearLayout = binding.customApp
            linearLayout.showView()
            // A root width of 0 means the bar has not been laid out yet. In that case the list is
            // handed to NavigatorListRunnable and posted to the row's queue instead of being
            // refreshed now; otherwise the row is rebuilt at once.
            if (binding.root.width == 0) {
                linearLayout.post(NavigatorListRunnable(this, it))
            } else {
                uiRefresh(this, it)
            }
            // This listener is set again on each emission, and each call replaces the one set
            // before.
            linearLayout.setOnLongClickListener {
                if (ClickGuard.isBlockedByFastClick()) {
                    return@setOnLongClickListener true
                }
                enterEditMode()
                return@setOnLongClickListener true
            }
        }
        // Only when UISwitch.switchDpiScale is on are these views passed through
        // adaptLayoutParams. The tiles built by uiRefresh are not in this list.
        if (UISwitch.switchDpiScale) {
            binding.root.adaptLayoutParams()
            binding.home.adaptLayoutParams()
            binding.pluginWrap.adaptLayoutParams()
            binding.sfWallpaperWrap.adaptLayoutParams()
            binding.sfWallpaper.adaptLayoutParams()
            binding.localAppWrap.adaptLayoutParams()
            binding.localApp.adaptLayoutParams()
        }
        // Once the theme center has been entered, the wallpaper badge is made invisible rather
        // than gone, so it keeps its space in the layout.
        HomeThemeService.instance.hasEnteredThemeCenterData.observe(viewLifecycleOwner) {
            if (it) {
                binding.wallpaperUnread.hideInvisible()
            } else {
                binding.wallpaperUnread.showView()
            }
        }
    }

    /**
     * Sets the flag before navigating to the edit route and asking AppCustomService to refresh, so
     * that any uiRefresh running afterward builds the delete tiles. Nothing in this class sets the
     * flag back to false.
     */
    fun enterEditMode() {
        RequestUtils.debugEnabled = true
        Router.openOrPopBack(context, "drarotia://launcher/app/custom/edit")
        AppCustomService.getInstance().notifyRefreshUI()
    }

    @BusUtils.Bus(tag = "key_edit_mode_state_change")
    fun onAppCustomEditModeStatusChange() {
        enterEditMode()
    }

    override fun onDestroyView() {
        // Undoes both registrations from initViews. If the listener were not removed, the nav
        // controller would keep holding a listener built with this fragment after its view is
        // gone.
        super.onDestroyView()
        BusUtils.unregister(this)
        Router.findNavControllerFromView(binding.root) {
            it.removeOnDestinationChangedListener(destinationListener)
        }
    }
}
