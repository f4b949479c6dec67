/*
 * Builds a home screen whose plugin cards and two rows of custom app shortcuts sit on a grid sized
 * from the scroll container's height. On setup it lays out that grid, then rebuilds the cards each
 * time the plugin view model publishes the user's plugins. Entries whose style starts with
 * style_3_ or style_4_ are not cards; they place the two app containers, which then follow the
 * custom app list. Grid sizes are shared through GridDimens, so layoutByScrollHeight must run
 * before cards are built. Edit mode, plugin additions, scroll height changes and window focus
 * changes arrive as BusUtils events.
 */
package com.drarotia.launcher.main.home

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.fragment.app.activityViewModels

import app.files.BudingSwitch
import app.geo.ClickTimestamp
import app.grid.GridDimens
import app.main.FeatureFlags
import app.news.PageState
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.showView

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentHomeThemeWebtapBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.home.plugins1.ConfigPluginContainer
import com.drarotia.launcher.main.home.plugins1.appbar.PluginAppBarFragment
import com.drarotia.launcher.main.home.plugins1.mvvm.PluginViewModel
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.customapp.AppCustomBean
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.lanrivia.LanriViaWindow
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.local.bean.LocalAppInfo
import com.drarotia.launcherv4.R

import dialog.CountDownEditDialogHelper
import dialog.FortuneEditDialogHelper
import dialog.TimePickerHelper

class HomeThemeWetapFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentHomeThemeWebtapBinding

    val pluginViewModel by activityViewModels<PluginViewModel>()


    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_theme_webtap
    }


    /**
     * Set while the plugin list is read; they position the two app containers, and a null value
     * hides its container.
     */
    var style3Plugin: Theme.UserThemePlugin? = null
    var style4Plugin: Theme.UserThemePlugin? = null

    var currentInstance: HomeThemeWetapFragment? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun initViews() {
        LogUtils.d("initView____")
        BusUtils.register(this)
        currentInstance = this
        binding = LayoutFragmentHomeThemeWebtapBinding.bind(rootView)
        FragmentUtils.add(
            childFragmentManager,
            PluginAppBarFragment().apply {
                isCompactMode = true
            },
            R.id.status_bar
        )
        loadScrollHeight(false)
        // The listener returns the detector's result, so the container only consumes touches the
        // gesture listener reports as handled.
        binding.scrollContainer.setOnTouchListener { _, event ->
            scrollGestureDetector.onTouchEvent(event)
        }
        pluginViewModel.userPluginsData.observe(viewLifecycleOwner, { items ->
            if (items == null) {
                return@observe
            }
            // A paneWidth of 0 means no grid size is known yet; loadScrollHeight(true) measures it
            // and then assigns the current userPluginsData value to userPlugins, and no cards are
            // built on this pass.
            if (GridDimens.paneWidth == 0) {
                loadScrollHeight(true)
                return@observe
            }
            // Both app container plugins are cleared so that a style missing from the new list
            // hides its container.
            style3Plugin = null
            style4Plugin = null
            binding.pluginContainer.removeAllViews()
            for (item in items) {
                // Each item is wrapped separately, so an exception from one plugin skips only that
                // item and the rest of the list is still built.
                kotlin.runCatching {
                    if (item == null) return@runCatching
                    when {
                        item.style.startsWith("style_3_") -> {
                            style3Plugin = item
                        }
                        item.style.startsWith("style_4_") -> {
                            style4Plugin = item
                        }
                        else -> {
                            // Items with locationY -1 or 6 get no card.
                            if (item.locationY == -1 || item.locationY == 6) {
                                return@runCatching
                            }
                            val pluginItem = ConfigPluginContainer(requireActivity(), currentInstance!!)
                            pluginItem.customApp = false
                            pluginItem.setCurrentThemePlugin(item)
                            // A positive id builds a real plugin, as a pager for style_1_ or as a
                            // single app item otherwise; any other id builds an "add plugin"
                            // placeholder.
                            if (item.id > 0) {
                                if (item.style.startsWith("style_1_")) {
                                    pluginItem.initPluginPager()
                                    pluginItem.initPluginItemFragments()
                                } else {
                                    pluginItem.initAppItem()
                                }
                            } else {
                                pluginItem.initPluginAdd()
                            }
                            binding.pluginContainer.addView(pluginItem)
                        }
                    }
                }
            }

            // Observers left by the previous pass are removed first, so each list update leaves
            // only the observers registered below.
            AppCustomService.getInstance().customAppsLiveData.removeObservers(this@HomeThemeWetapFragment)
            // Style 4 runs first because it sets GridDimens.columnCount, and the style 3 observer
            // uses that count to skip the apps already shown in the style 4 row.
            setupAppContainer(style4Plugin, "style_4_")
            setupAppContainer(style3Plugin, "style_3_")

        })
        pluginViewModel.requestPluginUserList()
    }


    @BusUtils.Bus(tag = "KEY_WETAP_PLUGIN_ADD")
    fun addPluginItem(plugin: Theme.UserThemePlugin) {
        // After a plugin is added, edit mode and add mode are turned off and the list is requested
        // again, which rebuilds the cards.
        initEditMode(false)
        GridDimens.addMode = false
        pluginViewModel.requestPluginUserList()
    }

    /**
     * Only style_3_ and style_4_ map to a container; any other style returns without changing a
     * view.
     */
    private fun setupAppContainer(plugin: Theme.UserThemePlugin?, style: String) {
        val container: LinearLayout = when (style) {
            "style_3_" -> binding.appContainer
            "style_4_" -> binding.appContainer2
            else -> return
        }
        plugin?.let {
            runCatching {
                container.showView()
                val tmpRect1 = GridDimens.pluginRect(it)
                val rect = GridDimens.buildRect(tmpRect1, null)
                if (style == "style_3_") {
                    // The width left from the plugin's left edge to the container edge sets how
                    // many apps fit; for example containerWidth 1000, rect.left 200 and paneWidth
                    // 200 give 800 / 200 = 4 for cellHeight.
                    val myError = GridDimens.containerWidth - rect.left
                    // When the plugin starts at or past the container edge, nothing is laid out
                    // and no observer is attached, but the container stays visible.
                    if (myError > 0) {
                        container.setPadding(rect.left, 0, 0, 0)
                        LogUtils.d("app container top___" + rect.top)
                        val layoutparam = (container.layoutParams as FrameLayout.LayoutParams).apply {
                            topMargin = rect.top
                        }
                        container.layoutParams = layoutparam
                        val paneHeight = myError / GridDimens.paneWidth
                        GridDimens.cellHeight = paneHeight
                        LogUtils.d("init app container----")
                        AppCustomService.getInstance().customAppsLiveData.observe(
                            this@HomeThemeWetapFragment
                        ) { apps ->
                            apps?.let { updateApps ->
                                val arrayList = ArrayList<AppCustomBean>()
                                // Apps up to columnCount belong to the style 4 row, so this
                                // container lists only the rest; with 7 apps and columnCount 3 it
                                // gets the last 4.
                                if (updateApps.size > GridDimens.columnCount) {
                                    arrayList.addAll(updateApps.subList(GridDimens.columnCount, updateApps.size))
                                }
                                updateCustomAppContainer(container, arrayList, GridDimens.cellHeight)
                            }
                        }
                    }
                } else {
                    LogUtils.d("theme width " + it.sizeW + "  " + it.sizeH)
                    // A width of 0 leaves the container unpositioned and unobserved.
                    if (it.sizeW > 0) {
                        val layoutparam = (container.layoutParams as FrameLayout.LayoutParams).apply {
                            topMargin = rect.top
                            leftMargin = rect.left
                        }
                        container.layoutParams = layoutparam
                        GridDimens.columnCount = it.sizeW
                        LogUtils.d("init app2 container----")
                        AppCustomService.getInstance().customAppsLiveData.observe(
                            this@HomeThemeWetapFragment
                        ) { items ->
                            items?.let { apps ->
                                val arrayList = ArrayList<AppCustomBean>()
                                if (apps.size >= 0) {
                                    // The style 4 row takes at most sizeW apps from the front of
                                    // the list; with sizeW 3 and 2 apps it takes both.
                                    arrayList.addAll(apps.subList(0, if (apps.size > GridDimens.columnCount) GridDimens.columnCount else apps.size))
                                }
                                updateCustomAppContainer(container, arrayList, GridDimens.columnCount)
                            }
                        }
                    }
                }
            }
        } ?: let {
            container.hideGone()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Both observers are registered with the fragment itself, not the view lifecycle, so they
        // are removed here when the view goes.
        if (AppCustomService.getInstance().customAppsLiveData.hasObservers()) {
            AppCustomService.getInstance().customAppsLiveData.removeObservers(this)
        }
    }

    private val scrollGestureDetector by lazy {
        GestureDetector(App.instance, object : GestureDetector.SimpleOnGestureListener() {
            // Each gesture starts with longPressed reset, so a tap after an earlier long press is
            // handled normally.
            override fun onDown(e: MotionEvent): Boolean {
                return kotlin.runCatching {
                    longPressed = false
                    super.onDown(e)
                }.getOrDefault(false)
            }

            // A long press turns on edit mode through the bus, which calls initEditMode on every
            // registered subscriber.
            override fun onLongPress(e: MotionEvent) {
                longPressed = true
                if (editMode) {
                    return
                }
                BusUtils.post("key_edit_mode", true)
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                return kotlin.runCatching {
                    // Lifting the finger after a long press also fires onSingleTapUp; the flag
                    // stops that from ending the edit mode the long press just started.
                    if (!longPressed) {
                        if (editMode) {
                            BusUtils.post("key_edit_mode", false)
                        }
                    }
                    super.onSingleTapUp(e)
                }.getOrDefault(false)
            }
        })
    }


    private var editMode = false
    private var longPressed = false

    @BusUtils.Bus(tag = "key_edit_mode")
    fun initEditMode(editMode: Boolean) {
        this.editMode = editMode
        setGroupEditMode(binding.pluginContainer, editMode)
        setGroupEditMode(binding.appContainer, editMode)
        setGroupEditMode(binding.appContainer2, editMode)
    }

    private fun setGroupEditMode(pluginItem: ViewGroup, editMode: Boolean) {
        // The mode is stored as a tag on the group, so a repeated event with the same mode does no
        // work; the tag is set even when the group has no children.
        if (pluginItem.getTag(R.id.plugin_edit) == editMode) {
            return
        }
        pluginItem.setTag(R.id.plugin_edit, editMode)
        val count = pluginItem.childCount
        if (count <= 0) {
            return
        }
        for (i in 0 until count) {
            val childItem = pluginItem.getChildAt(i)
            // Each child keeps its badge, delete and add views as tags, and views that lack a tag
            // are skipped by setTaggedViewVisible.
            childItem.setTaggedViewVisible(R.id.plugin_reddot, editMode)
            childItem.setTaggedViewVisible(R.id.plugin_delete, editMode)
            childItem.setTaggedViewVisible(R.id.plugin_add, editMode)
            // The root background is set inside the loop, so it only changes when the group has at
            // least one child.
            if (editMode) {
                binding.root.setBackgroundColor(pluginItem.resources.getColor(R.color.Black01_60))
            } else {
                binding.root.background = null
            }
        }
    }

    private fun loadScrollHeight(force: Boolean) {
        // The height is cached in preferences under GridDimens.scrollHeightKey(); 0 means none is
        // cached yet.
        val sh = SPUtils.getInstance().getInt(GridDimens.scrollHeightKey(), 0)
        GridDimens.scrollHeight = sh
        if (sh > 0) {
            layoutByScrollHeight(sh)
            // The cached path reassigns userPlugins at once, while the measured path below uses
            // postValue because it runs later in a posted runnable.
            if (force) {
                pluginViewModel.apply {
                    userPlugins.value = userPluginsData.value
                }
            }
            return
        }
        // Posting waits for a layout pass so height holds a measured value; a height of 0 is
        // stored as is and will be measured again next time.
        binding.scrollContainer.post {
            val scrollHeight = binding.scrollContainer.height
            SPUtils.getInstance().put(GridDimens.scrollHeightKey(), scrollHeight)
            GridDimens.scrollHeight = scrollHeight
            layoutByScrollHeight(scrollHeight)
            if (force) {
                pluginViewModel.apply {
                    userPlugins.postValue(userPluginsData.value)
                }
            }
        }
    }

    fun layoutByScrollHeight(scrollHeight: Int) {
        LogUtils.d("scrollHeight__" + scrollHeight)
        // With scrollHeight 1266, paneWidth is 200, padding 200 / 6 = 33, inner width 200 - 66 =
        // 134, and scrollTop (1266 - 1200) / 2 = 33, which centres six panes vertically.
        val paneSizeWidth = (scrollHeight / 6.33).toInt()
        LogUtils.d("paneSizeWidthPadding___" + paneSizeWidth)
        val panePaddingHeight = paneSizeWidth / 6
        val paneInnerWidth = paneSizeWidth - panePaddingHeight * 2
        LogUtils.d("panePaddingHeight___${panePaddingHeight}____$paneInnerWidth")
        GridDimens.paneInnerWidth = paneInnerWidth
        GridDimens.paneWidth = paneSizeWidth
        GridDimens.panePadding = panePaddingHeight
        val scrollTop = (scrollHeight - paneSizeWidth * 6) / 2
        LogUtils.d("scrollTop___" + scrollTop)
        binding.container.setPadding(panePaddingHeight, scrollTop, 0, 0)
    }

    override fun onPause() {
        super.onPause()
        activity as MainActivity?
        LanriViaWindow.instance.hide()
        // A null token removes every pending callback on mainHandler, including the delayed
        // showWaps posted in onResume.
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // hideInvisible keeps the status bar's space when it is off, so the grid below does not
        // move.
        if (BudingSwitch.statusBarEnabled) {
            binding.statusBar.showView()
        } else {
            binding.statusBar.hideInvisible()
        }
        activity as MainActivity?
        mainHandler.postDelayed({ showWaps() }, 1500L)
    }

    @BusUtils.Bus(tag = KEY_SCROLL_HEIGHT_CHANGE)
    fun onScrollHeightChange() {
        LogUtils.d("onScrollHeightChange___scrollHeight__" + GridDimens.scrollHeight)
        // Uses the height already stored in GridDimens by whoever posted the event; the cached
        // preference value is not read again.
        layoutByScrollHeight(GridDimens.scrollHeight)
    }

    @BusUtils.Bus(tag = "key_window_focus_change")
    fun onWindowsFocusChange() {
        LogUtils.d("_onWindowsFocusChange_hasFouc_" + FeatureFlags.windowFocus)
        if (FeatureFlags.windowFocus) {
            mainHandler.postDelayed({ showWaps() }, 1500L)
        } else {
            // On focus loss the floating window is hidden only while no popup, edit dialog or time
            // picker is showing and ClickTimestamp is not locked.
            if (PageState.popupWindow?.isShowing != true &&
                CountDownEditDialogHelper.dialog?.isShowing != true &&
                FortuneEditDialogHelper.dialog?.isShowing != true &&
                TimePickerHelper.picker?.isShowDialog() != true &&
                !ClickTimestamp.locked
            ) {
                LogUtils.d("hide FloatWindow__")
                LanriViaWindow.instance.hide()
            }
            mainHandler.removeCallbacksAndMessages(null)
        }
    }

    private fun showWaps() {
    }

    @BusUtils.Bus(tag = "KEY_PLUGIN_INNER_LAUNCH")
    fun onAiLaunchAction(action: String) {
        when (action) {
            "ACTION_OPEN_APP_LIST" -> {
                // Only this action is handled; any other string is ignored.
                Router.openOrPopBack(requireActivity(), "drarotia://launcher/app/local")
            }
        }
    }

    /**
     * customHeight caps how many matched apps are shown; apps whose package is not in allAppsData
     * are skipped and do not count.
     */
    fun updateCustomAppContainer(
        container: ViewGroup,
        items: ArrayList<AppCustomBean>,
        customHeight: Int
    ) {
        LogUtils.d("updateCustomAppContainer___items Size__" + items.size)
        val context = this.context ?: return
        container.removeAllViews()
        // Children take the container's stored edit state, so a rebuild during edit mode keeps the
        // edit controls visible.
        val isEdit = container.getTag(R.id.plugin_edit) as? Boolean ?: false
        val value = ArrayList<LocalAppInfo?>()
        var index = 0
        if (items.isNotEmpty()) {
            for (itemApp in items) {
                val allApps = LocalAppService.getInstance().allAppsData.value
                val app = allApps?.find { localApp ->
                    localApp.pkg == itemApp.pkgName
                }
                if (app != null) {
                    value.add(app)
                    index++
                    if (index >= customHeight) {
                        break
                    }
                }
            }
        }
        // One null entry is appended when there is room for more, which builds an extra item with
        // no app; with customHeight 4 and 2 matches the list is app, app, null.
        if (index < customHeight) {
            value.add(null)
        }
        LogUtils.d("updateCustomAppContainer___allApps Size__" + value.size)
        value.forEachIndexed { index, localAppInfo ->
            container.addView(
                ConfigPluginContainer(
                    context,
                    this
                ).apply {
                    customApp = true
                    initHorizontalAppItem(
                        isEdit,
                        index == customHeight - 1,
                        localAppInfo
                    )
                }
            )
        }
    }

    companion object {

        const val KEY_SCROLL_HEIGHT_CHANGE = "key_scroll_height_change"


        private fun View.setTaggedViewVisible(viewId: Int, visible: Boolean) {
            val target = this.getTag(viewId) as? View ?: return
            // The badge is inverted: it is hidden while edit mode is on and shown when it is off,
            // while the delete and add views follow the flag directly.
            if (viewId == R.id.plugin_reddot) {
                if (visible) {
                    target.hideInvisible()
                } else {
                    target.showView()
                }
            } else {
                if (visible) {
                    target.showView()
                } else {
                    target.hideInvisible()
                }
            }
        }
    }


    @BusUtils.Bus(tag = "key_update_plugin_show_state")
    fun updatePluginShowState() {
        binding.apply {
            // The stored choice defaults to plugin_dismiss; values other than the two handled here
            // leave the floating window as it is.
            val pluginShow = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
            when {
                pluginShow == "plugin_dismiss" -> {
                    LanriViaWindow.instance.hide()
                }
                pluginShow == "plugin_music" -> {
                    // The window is hidden before showing the music type, and a failure to show it
                    // is caught so the event does not throw.
                    LanriViaWindow.instance.hide()
                    kotlin.runCatching {
                        LanriViaWindow.show(requireActivity(), "type_float_music1")
                    }
                }
            }
        }
    }


}
